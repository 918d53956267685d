/*
 * Binds user badges into grid cells. onBindViewHolder looks up the item, sets its margins by
 * position, fills in the icon, title, name and points, then switches the cell between its locked
 * and unlocked look. A badge with no name is shown as locked. A tap posts a BadgeClickEvent on the
 * default EventBus rather than calling a listener. Child views are looked up by id on every bind,
 * because the holder keeps no references to them.
 */
package app.profile.badges

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import com.google.android.material.card.MaterialCardView
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.CurrencyFormatter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.profile_badge.UserBadgeData
import org.apache.commons.lang3.StringUtils
import profile.badge.BadgeClickEvent
import org.greenrobot.eventbus.EventBus

class BadgeAdapter : BaseAdapter<UserBadgeData, BadgeAdapter.BadgeViewHolder>() {

    /**
     * The holder only wraps the inflated row, so each bind finds its children again with
     * findViewById.
     */
    inner class BadgeViewHolder(row: View) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the row itself.
         */
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_item_v3_profile_badges, parent, false)

        return BadgeViewHolder(view)
    }

    // ============================================================
    // Entry Point
    // ============================================================
    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        // A null item returns early, so the recycled row keeps whatever it showed before.
        val data = getContent(position) ?: return
        applyItemMargins(holder, position)
        bindBadgeContent(holder, data)
        // Lock state is bound last because it shows or hides the name and point fields that
        // bindBadgeContent has just filled.
        bindLockState(holder, data)
    }

    // ============================================================
    // Logic
    // ============================================================

    /**
     * Menentukan margin item berdasarkan posisi
     */
    private fun applyItemMargins(holder: BadgeViewHolder, position: Int) {
        val itemView = holder.itemView
        val paramsRaw = itemView.layoutParams

        // Margins are only set when the row has RecyclerView layout params; any other params are
        // left as they are. Every branch sets all four margins, so a recycled row never keeps
        // values from an earlier position.
        if (paramsRaw is RecyclerView.LayoutParams) {
            val params = paramsRaw
            val spaceLarge = itemView.context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._12sdp)
            val spaceMedium = itemView.context.resources.getDimensionPixelSize(R.dimen._14sdp)
            val spaceSmall = itemView.context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._4sdp)


            // Even positions get the _12sdp margin at the start and odd positions get it at the
            // end, which suits two columns. Only positions 0 and 1, the first row, get the _14sdp
            // top margin. For example, position 5 gets start _4sdp, end _12sdp, and _4sdp top and
            // bottom.
            when (position) {
                0 -> { // item pertama
                    params.marginStart = spaceLarge
                    params.marginEnd = spaceSmall
                    params.topMargin = spaceMedium
                    params.bottomMargin = spaceSmall
                }
                1 -> { // item kedua
                    params.marginStart = spaceSmall
                    params.marginEnd = spaceLarge
                    params.topMargin = spaceMedium
                    params.bottomMargin = spaceSmall
                }
                else -> {
                    if(position % 2 ==0) {
                        params.marginStart = spaceLarge
                        params.marginEnd = spaceSmall
                        params.topMargin = spaceSmall
                        params.bottomMargin = spaceSmall
                    }
                    else{
                        params.marginStart = spaceSmall
                        params.marginEnd = spaceLarge
                        params.topMargin = spaceSmall
                        params.bottomMargin = spaceSmall
                    }
                }
            }
        }
    }

    /**
     * Mengisi konten badge
     */
    private fun bindBadgeContent(holder: BadgeViewHolder, data: UserBadgeData) {
        val itemView = holder.itemView
        // currentPoint must be non-null, because a null value throws NullPointerException here and
        // aborts the bind.
        val size = data.currentPoint?.toLong()!!
        // A null or empty badgeName becomes an empty description.
        val name =
            if (StringUtils.isNotEmpty(data.badgeName)) data.badgeName ?: "" else ""

        ImageLoader.loadUrl(itemView.context, data.badgeIcon, itemView.findViewById(ViewIds.ivBadgeLogo))
        itemView.findViewById<TextView>(ViewIds.tvBadgeName).text = data.typeTitle
        itemView.findViewById<TextView>(ViewIds.tvBadgeDesc).text = name
        // The point count picks the plural form and is formatted by CurrencyFormatter. toInt wraps
        // any value outside the Int range.
        itemView.findViewById<TextView>(ViewIds.tvBadgePoint).text = itemView.context.resources.getQuantityString(R.plurals.profile_v3_badges_level_points, size.toInt(), CurrencyFormatter.formatInteger(size.toInt()))
        // The listener is replaced on each bind, so a tap always posts the item currently shown.
        itemView.setOnClickListener {
            postBadgeClick(data, it)
        }
    }

    /**
     * Mengatur tampilan lock / unlock badge
     */
    private fun bindLockState(holder: BadgeViewHolder, data: UserBadgeData) {
        val itemView = holder.itemView

        // Both branches set the same six properties, so a recycled row fully switches state. When
        // locked, description and points become INVISIBLE and keep their space, while the
        // not-unlocked label becomes VISIBLE. When unlocked, that label becomes GONE.
        if (data.badgeName.isNullOrEmpty()) {
            itemView.findViewById<ImageView>(ViewIds.ivBadgeLogo).alpha = .5f
            itemView.findViewById<MaterialCardView>(ViewIds.cvGamesContainer)
                .setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.grey_801b1d21))
            itemView.findViewById<View>(ViewIds.ivBadgeLock).fadeIn()
            itemView.findViewById<TranslationTextView>(ViewIds.tvBadgeNotUnlocked).visibility = View.VISIBLE
            itemView.findViewById<TextView>(ViewIds.tvBadgeDesc).visibility = View.INVISIBLE
            itemView.findViewById<TextView>(ViewIds.tvBadgePoint).visibility = View.INVISIBLE
        } else {
            itemView.findViewById<ImageView>(ViewIds.ivBadgeLogo).alpha = 1f
            itemView.findViewById<MaterialCardView>(ViewIds.cvGamesContainer)
                .setCardBackgroundColor(ContextCompat.getColor(itemView.context, com.peldavik.forum.R.color.grey_1b1d21))
            itemView.findViewById<View>(ViewIds.ivBadgeLock).fadeOut()
            itemView.findViewById<TranslationTextView>(ViewIds.tvBadgeNotUnlocked).visibility = View.GONE
            itemView.findViewById<TextView>(ViewIds.tvBadgeDesc).visibility = View.VISIBLE
            itemView.findViewById<TextView>(ViewIds.tvBadgePoint).visibility = View.VISIBLE
        }
    }

    /**
     * Posting event klik badge
     */
    private fun postBadgeClick(data: UserBadgeData, view: View) {
        // Any subscriber registered on the default EventBus receives this event.
        EventBus.getDefault().post(BadgeClickEvent(data))
    }
}
