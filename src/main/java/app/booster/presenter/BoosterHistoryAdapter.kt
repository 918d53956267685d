/*
 * Shows boost history entries as RecyclerView cards, using one layout for every row.
 * onBindViewHolder first fills the card through bindHistory, then sets its margins by position.
 * The text comes from translated templates filled with values from the entry's ping record. The
 * game's logo and banner are loaded into two images.
 */
package app.booster.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import com.google.android.material.imageview.ShapeableImageView
import com.peldavik.forum.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.domain.model.entity.booster.history.BoosterBoostHistoryData
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.ImageHelperCropType
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.ContentHelper.getTranslation

class BoosterHistoryAdapter : BaseAdapter<BoosterBoostHistoryData, BoosterHistoryAdapter.BoosterHistoryViewHolder>() {
    fun bindHistory(
        holder: BoosterHistoryAdapter.BoosterHistoryViewHolder,
        history: BoosterBoostHistoryData
    ) {
        holder.itemView.run {
            // Falls back to the translated unknown label when either the game or its name is null.
            findViewById<TextView>(ViewIds.textBoosterHistoryItemName).text = history.game?.name ?: getTranslation("label_unknown")
            findViewById<TextView>(ViewIds.textBoosterHistoryItemAfterAccelerationValue).run {
                // The after and before values go into the same latency template, so both show the
                // same unit.
                text = getTranslation("template_latency_unit").format(history.pingRecord.latencyAfterAcceleration)
            }
            findViewById<TextView>(ViewIds.textBoosterHistoryItemBeforeAccelerationValue).run {
                text = getTranslation("template_latency_unit").format(history.pingRecord.latencyBeforeAcceleration)
            }
            findViewById<TextView>(ViewIds.textBoosterHistoryItemTime).run {
                // The last-play time is formatted by the ping record, turned into relative time,
                // and then placed in the time template.
                text = getTranslation("booster_template_last_play_time")
                    .format(DateFormatter.formatRelativeTime(history.pingRecord.getFormattedLastPlayTime()))
            }

            findViewById<ShapeableImageView>(ViewIds.imageBoosterHistoryItemLogo).run {
                ImageLoader.loadUrlCropped(context, history.game?.imageLogo, this, ImageHelperCropType.BOTTOM_CROP)
            }
            findViewById<ShapeableImageView>(ViewIds.imageBoosterHistoryItemBackground).run {
                ImageLoader.loadUrlCropped(context, history.game?.imageBanner, this, ImageHelperCropType.BOTTOM_CROP)
            }
        }
    }

    /**
     * Constant 100: onCreateViewHolder inflates the history layout without reading the view type.
     */
    override fun getItemViewType(position: Int): Int {
        return 100
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BoosterHistoryAdapter.BoosterHistoryViewHolder {
        return BoosterHistoryViewHolder(
            LayoutInflater.from(parent.context).inflate(
                id.co.obrolia.R.layout.adapter_item_booster_history,
                (parent),
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: BoosterHistoryAdapter.BoosterHistoryViewHolder,
        position: Int
    ) {
        val history = getContent(position)
        bindHistory(holder, history)
        // Spacing runs after binding and needs the position to tell whether this is the last row.
        holder.itemView.applyItemSpacing(position)
    }

    private fun View.applyItemSpacing(position: Int) {
        val params = layoutParams

        // Margins change only when the view has RecyclerView layout params; otherwise the view is
        // left as it is.
        if (params is RecyclerView.LayoutParams) {
            val spacing = context.resources.getDimensionPixelSize(R.dimen._16sdp)

            params.marginStart = spacing
            params.marginEnd = spacing
            params.topMargin = spacing

            // Only the last row gets a bottom margin, so the gaps between cards come from top
            // margins alone. Example: with 3 items, size - 1 = 2, so only position 2 gets it.
            if (position == getContents().size - 1) {
                params.bottomMargin = spacing
            }
        }
    }

    inner class BoosterHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
