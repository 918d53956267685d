/*
 * Shows tournament cards together with load-more and view-all rows in a RecyclerView, picking each
 * row's layout from the item's own viewType. layoutType decides whether cards are sized to 80% of
 * the parent's width and whether the vertical or the horizontal margin scheme is used. Rows with
 * viewType 100 get full tournament binding and rows with 501 a fixed width. Clicks go out on the
 * default EventBus instead of through a listener: a card posts TournamentItem with its data, and
 * the view-all row posts ViewAllTournamentEvent.
 */
package app.tournament

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.peldavik.forum.R

import de.hdodenhof.circleimageview.CircleImageView

import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.constants.AdapterLayoutType
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.tournament_v3.TournamentData

import id.co.obrolia.R.id as ViewIds

import searchglobal.ViewAllTournamentEvent
import app.search2.TournamentItem

import org.greenrobot.eventbus.EventBus

class TournamentAdapter : BaseAdapter<TournamentData, TournamentAdapter.TournamentViewHolder>() {
    /**
     * Has to be set before view holders are created, because onCreateViewHolder reads it for the
     * width and onBindViewHolder for the margins.
     */
    var layoutType = AdapterLayoutType.VERTICAL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TournamentAdapter.TournamentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(getLayoutRes(viewType), parent, false)

        // Set item width based on layout type
        if (layoutType == AdapterLayoutType.HORIZONTAL) {
            val params = view.layoutParams
            // Set width to 80% of parent width
            params.width = (parent.measuredWidth * 0.8).toInt()
            view.layoutParams = params
        }

        return TournamentViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is read straight from the item, so items must carry one of the values
        // handled in getLayoutRes and onBindViewHolder.
        return contents[position].viewType
    }

    // 404 is the load more item, 501 the view all item, anything else a tournament
    private fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            404 -> id.co.obrolia.R.layout.adapter_item_load_more
            501 -> id.co.obrolia.R.layout.component_adapter_view_all_horizontal
            else -> id.co.obrolia.R.layout.adapter_item_search_tournament_v3
        }
    }

    inner class TournamentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: TournamentAdapter.TournamentViewHolder, position: Int) {
        val itemView = holder.itemView
        /**
         * If there is no content at this position, the row is left unbound.
         */
        val data = getContent(position) ?: return

        if (layoutType == AdapterLayoutType.VERTICAL) {
            applyVerticalMargins(holder, position)
        } else if (layoutType == AdapterLayoutType.HORIZONTAL) {
            applyHorizontalMargins(holder, position)
        }

        /**
         * Only rows with viewType 100 get tournament data; load-more rows only receive margins.
         */
        if(data.viewType == 100) {
            itemView.findViewById<TextView>(ViewIds.textTournamentName).text = data.name
            itemView.findViewById<TextView>(ViewIds.textTournamentGameName).text = data.gameName
            itemView.findViewById<TextView>(ViewIds.textTournamentPrize).text = data.prize
            itemView.findViewById<TextView>(ViewIds.textTournamentTeamCount).text =
                "${data.teamCount}/${data.teamMaxCount}"
            itemView.findViewById<ImageView>(ViewIds.imageTournamentDateIcon).visibility = View.VISIBLE
            itemView.findViewById<TextView>(ViewIds.textTournamentDate).visibility = View.VISIBLE
            itemView.findViewById<TextView>(ViewIds.textTournamentDate).text =
                if (data.registrationClosed.isNullOrEmpty() || data.registrationOpen.isNullOrEmpty()) {
                    ContentHelper.getTranslation("esport_label_not_open_for_registration")
                } else {
                    "${
                        DateFormatter.reformatIsoDateToDisplay(data.registrationOpen)
                    } - ${
                        DateFormatter.reformatIsoDateToDisplay(data.registrationClosed)
                    }"
                }

            ImageLoader.loadUrl(
                itemView.context, data.banner,
                itemView.findViewById<ImageView>(ViewIds.imageTournamentBanner)
            )
            ImageLoader.loadUrl(
                itemView.context, data.gameLogo,
                itemView.findViewById<CircleImageView>(ViewIds.imageTournamentLogo)
            )

            val groupPaid = itemView.findViewById<Group>(ViewIds.groupTournamentPaid)
            // The paid group fades out for free tournaments and fades in otherwise.
            if (data.isFree!!) {
                groupPaid.fadeOut()
            } else {
                groupPaid.fadeIn()
            }

            val groupOpen = itemView.findViewById<Group>(ViewIds.groupTournamentOpen)
            // The open group is visible only while the tournament is open.
            if (data.isOpen!!) {
                groupOpen.fadeIn()
            } else {
                groupOpen.fadeOut()
            }
            itemView.findViewById<MaterialCardView>(ViewIds.cardTournament).setOnClickListener {
                postTournamentClick(data, it)
            }
        }else if(data.viewType == 501) {
            applyFixedWidth(holder)
            itemView.setOnClickListener {
                postLoadMoreClick(it)
            }
        }
    }

    private fun postTournamentClick(data: TournamentData, view: View) {
        EventBus.getDefault().post(TournamentItem(data))
    }

    private fun postLoadMoreClick(view: View) {
        EventBus.getDefault().post(ViewAllTournamentEvent())
    }

    /**
     * Every item gets 12sdp start and end margins. The first item gets a 14sdp top margin and a
     * 6sdp bottom margin. Later items get a 6sdp top margin, despite the variable names, so
     * adjacent cards sit 12sdp apart.
     */
    private fun applyVerticalMargins(holder: TournamentAdapter.TournamentViewHolder, position: Int) {
        val itemView = holder.itemView
        if (itemView.layoutParams is RecyclerView.LayoutParams) {
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams

            // Get dimensions from resources
            val topBottomMarginPx = itemView.context.resources.getDimensionPixelSize(id.co.obrolia.R.dimen._14sdp)
            val leftRightMarginPx = itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp)
            val itemBetweenDiff = itemView.context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._12sdp)

            // Margins of the first item
            layoutParams.setMarginStart(itemBetweenDiff)
            layoutParams.setMarginEnd(itemBetweenDiff)
            layoutParams.topMargin = topBottomMarginPx
            layoutParams.bottomMargin = leftRightMarginPx

            // Following items get the smaller top margin
            if (position > 0) {
                layoutParams.setMarginStart(itemBetweenDiff)
                layoutParams.setMarginEnd(itemBetweenDiff)
                layoutParams.topMargin = leftRightMarginPx
                layoutParams.bottomMargin = leftRightMarginPx
            }
        }
    }

    /**
     * The first item starts 16sdp from the edge and the last item ends 16sdp from it; inner edges
     * get 6sdp, so neighbours are 12sdp apart. With a single item, position 0 takes the first
     * branch and its end margin is 6sdp. Top and bottom margins are always 0.
     */
    private fun applyHorizontalMargins(holder: TournamentAdapter.TournamentViewHolder, position: Int) {
        val itemView = holder.itemView
        if (itemView.layoutParams is RecyclerView.LayoutParams) {
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams

            // Get dimensions from resources
            val leftPadding = itemView.context.resources.getDimensionPixelSize(R.dimen._16sdp)
            val itemBetweenDiff = itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp)

            // Apply horizontal margins based on position
            if (position == 0) {
                // First item
                layoutParams.setMarginStart(leftPadding)
                layoutParams.setMarginEnd(itemBetweenDiff)
                layoutParams.topMargin = 0
                layoutParams.bottomMargin = 0
            } else if (position == itemCount - 1) {
                // Last item
                layoutParams.setMarginStart(itemBetweenDiff)
                layoutParams.setMarginEnd(leftPadding)
                layoutParams.topMargin = 0
                layoutParams.bottomMargin = 0
            } else {
                // Middle items
                layoutParams.setMarginStart(itemBetweenDiff)
                layoutParams.setMarginEnd(itemBetweenDiff)
                layoutParams.topMargin = 0
                layoutParams.bottomMargin = 0
            }
        }
    }

    /**
     * The view-all row uses a fixed 140sdp width, which replaces the 80% width set when the holder
     * was created.
     */
    private fun applyFixedWidth(holder: TournamentAdapter.TournamentViewHolder) {
        val itemView = holder.itemView
        if (itemView.layoutParams is RecyclerView.LayoutParams) {
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            params.width = itemView.context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._140sdp)
            itemView.layoutParams = params
        }
    }
}
