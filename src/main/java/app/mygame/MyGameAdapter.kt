/*
 * Shows games in a RecyclerView, where each row has a banner, a round logo and a name, and some
 * rows are loading rows. getItemViewType reads each entry's viewType, onCreateViewHolder picks a
 * layout from it, and onBindViewHolder fills game rows and sets their margins. Taps on a row or
 * its more icon are not handled here but posted on the default EventBus as GameClickEvent or
 * GameMoreEvent with the row's GameInfoData.
 */
package app.mygame

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.peldavik.chat.R

import de.hdodenhof.circleimageview.CircleImageView

import id.co.obrolia.R.id as ViewIds
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.game_info.GameInfoData

import org.greenrobot.eventbus.EventBus

class MyGameAdapter : BaseAdapter<GameInfoData, MyGameAdapter.MyGameViewHolder>() {

    override fun onBindViewHolder(holder: MyGameViewHolder, position: Int) {
        val itemView = holder.itemView

        // Loading rows get no margins or content, and only the view type from getItemViewType
        // decides this.
        if (getItemViewType(position) == TYPE_LOADING) return
        bindMargins(holder, position)

        // When the entry or its game is null, no image, text or listener is set on the row.
        getContent(position)?.game?.let { game ->
            ImageLoader.loadUrl(
                itemView.context,
                game.banner,
                itemView.findViewById<ImageView>(ViewIds.image_my_game_banner)
            )

            ImageLoader.loadUrl(
                itemView.context,
                game.logo,
                itemView.findViewById<CircleImageView>(ViewIds.image_my_game_logo)
            )

            itemView.findViewById<TextView>(ViewIds.text_my_game_name).text = game.name

            // The listener keeps the position from this bind and looks the entry up again when the
            // row is tapped.
            itemView.setOnClickListener {
                onItemClick(position, it)
            }

            itemView.findViewById<ImageView>(ViewIds.image_my_game_more).setOnClickListener {
                onMoreClick(position, it)
            }
        }
    }

    /**
     * Fetches the entry again at tap time and posts it on the default EventBus, so what a tap does
     * depends on that event's subscribers.
     */
    private fun onItemClick(position: Int, view: View) {
        val content = getContent(position) as GameInfoData
        EventBus.getDefault().post(GameClickEvent(content))
    }
    private fun onMoreClick(position: Int, view: View) {
        val content = getContent(position) as GameInfoData
        EventBus.getDefault().post(GameMoreEvent(content))
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry or a null viewType counts as TYPE_ITEM.
        return getContent(position)?.viewType ?: TYPE_ITEM
    }

    // Items after the first one use a smaller top margin.
    private fun bindMargins(holder: MyGameViewHolder, position: Int) {
        val itemView = holder.itemView

        // Margins are only set when the params are RecyclerView.LayoutParams, and otherwise the
        // view keeps its inflated margins.
        if (itemView.layoutParams is RecyclerView.LayoutParams) {
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams

            val marginTop = itemView.context.resources.getDimensionPixelSize(R.dimen._22sdp)
            val marginStart =
                itemView.context.resources.getDimensionPixelSize(id.co.obrolia.R.dimen._14sdp)
            val marginEnd =
                itemView.context.resources.getDimensionPixelSize(id.co.obrolia.R.dimen._14sdp)
            val marginBottom = itemView.context.resources.getDimensionPixelSize(R.dimen._7sdp)

            val marginTop2 = itemView.context.resources.getDimensionPixelSize(R.dimen._7sdp)

            // Every value is written on each bind because recycled views keep the margins of the
            // row they showed before. For example, a view moved from position 0 to position 3 has
            // its top margin changed from _22sdp to _7sdp.
            layoutParams.topMargin = marginTop
            layoutParams.marginStart = marginStart
            layoutParams.marginEnd = marginEnd
            layoutParams.bottomMargin = marginBottom

            if (position > 0) {
                layoutParams.topMargin = marginTop2
                layoutParams.marginStart = marginStart
                layoutParams.marginEnd = marginEnd
                layoutParams.bottomMargin = marginBottom
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyGameViewHolder {
        // Any view type other than TYPE_ITEM, including TYPE_LOADING, inflates the load-more
        // layout.
        val layout = if (viewType == TYPE_ITEM) id.co.obrolia.R.layout.adapter_item_my_game
        else id.co.obrolia.R.layout.adapter_item_load_more

        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return MyGameViewHolder(view)
    }

    inner class MyGameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private const val TYPE_ITEM = 100
        private const val TYPE_LOADING = 404
    }
}
