package app.lanreza

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.peldavik.forum.R

import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.garviria.CloudGamingGameData

import id.co.obrolia.R.id as ViewIds

import app.lorveto.GameItem
import app.lorveto.GameEntry
import app.lorveto.ViewAllMyGameEvent

class CloudGamingAdapter : BaseAdapter<CloudGamingGameData, CloudGamingAdapter.CloudGamingViewHolder>() {

    /**
     * Read at bind time, so a change only reaches rows bound after it is set.
     */
    var playEnabled = false

    override fun onBindViewHolder(holder: CloudGamingViewHolder, position: Int) {
        val data = getContent(position)
        // Positions without content are skipped entirely, margins included.
        if (data != null) {
            // 100: game item, 501: "view all" item
            when (data.viewType) {
                100 -> bindGameItem(holder, data)
                501 -> bindViewAllItem(holder)
            }
            // Margins are applied for every view type, since they depend only on position.
            applyItemMargins(holder, position)
        }
    }

    private fun bindGameItem(holder: CloudGamingViewHolder, data: CloudGamingGameData) {
        with(holder.itemView) {
            ImageLoader.loadUrl(context, data.coverUrl, findViewById<ImageView>(ViewIds.ivGameImage))
            // Only the first genre is shown; a null or empty genre list sets null text, leaving
            // the label blank.
            findViewById<MaterialTextView>(ViewIds.tvGenre).text = data.genres?.getOrNull(0)?.name
            findViewById<TextView>(ViewIds.tvPublisher).text = data.vendor
            findViewById<TextView>(ViewIds.tvGameName).text = data.title
            findViewById<TranslationMaterialButton>(ViewIds.btnPlay).isEnabled = playEnabled
            // Both branches set alpha because a recycled view keeps whatever alpha it was last
            // given; disabled buttons are dimmed to 30%.
            if (findViewById<TranslationMaterialButton>(ViewIds.btnPlay).isEnabled) {
                findViewById<TranslationMaterialButton>(ViewIds.btnPlay).alpha = 1.0f
            } else {
                findViewById<TranslationMaterialButton>(ViewIds.btnPlay).alpha = 0.3f
            }

            setOnClickListener { onGameClick(data, it) }
            findViewById<TranslationMaterialButton>(ViewIds.btnPlay).setOnClickListener { onPlayClick(data, it) }
        }
    }

    /**
     * First item gets 16sdp start and 8sdp end, last gets 8sdp and 16sdp, others 8sdp each side,
     * so neighbours sit 16sdp apart like the outer edges.
     */
    private fun applyItemMargins(holder: CloudGamingViewHolder, position: Int) {
        with(holder.itemView) {
            (layoutParams as? RecyclerView.LayoutParams)?.apply {
                val margin8dp = context.resources.getDimensionPixelSize(R.dimen._8sdp)
                val margin16dp = context.resources.getDimensionPixelSize(R.dimen._16sdp)
                when (position) {
                    0 -> {
                        marginStart = margin16dp
                        marginEnd = margin8dp
                    }
                    // With a single item, position 0 matches the first branch, so it gets 16sdp
                    // start and 8sdp end.
                    itemCount - 1 -> {
                        marginStart = margin8dp
                        marginEnd = margin16dp
                    }
                    else -> {
                        marginStart = margin8dp
                        marginEnd = margin8dp
                    }
                }
            }
        }

    }

    private fun bindViewAllItem(holder: CloudGamingViewHolder) {
        holder.itemView.setOnClickListener { onViewAllClick(it) }
    }

    /**
     * Width is fixed at creation from the parent's measured width: a 1080 px parent gives 810 px
     * game cards (75%) and 432 px for other types (40%).
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloudGamingViewHolder {
        return CloudGamingViewHolder(
            LayoutInflater.from(parent.context).inflate(getLayoutForViewType(viewType), parent, false).apply {
                val params: ViewGroup.LayoutParams = this.layoutParams
                if (viewType == 100) {
                    params.width = (parent.measuredWidth * .75).toInt()
                } else {
                    params.width = (parent.measuredWidth * .4).toInt()
                }
                this.layoutParams = params
            }
        )
    }

    /**
     * Every viewType other than 501 uses the game card layout.
     */
    private fun getLayoutForViewType(viewType: Int) = when (viewType) {
        501 -> id.co.obrolia.R.layout.component_adapter_view_all_horizontal
        else -> id.co.obrolia.R.layout.adapter_item_cloud_gaming_my_games
    }

    /**
     * Tapping the card and tapping play hand different events, GameItem and GameEntry, for the
     * same game to z60.c_2.c().l.
     */
    private fun onGameClick(data: CloudGamingGameData, view: View) {
        org.greenrobot.eventbus.EventBus.getDefault().post(GameItem(data))
    }

    private fun onPlayClick(data: CloudGamingGameData, view: View) {
        org.greenrobot.eventbus.EventBus.getDefault().post(GameEntry(data))
    }

    private fun onViewAllClick(view: View) {
        org.greenrobot.eventbus.EventBus.getDefault().post(ViewAllMyGameEvent())
    }

    override fun getItemViewType(position: Int) = (getContents()[position] as CloudGamingGameData).viewType

    inner class CloudGamingViewHolder(row: View) : RecyclerView.ViewHolder(row)

}
