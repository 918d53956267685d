package app.zaldarex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.peldavik.forum.R
import id.co.obrolia.R.id as ViewIds
import app.lorveto.GameItem
import app.lorveto.ViewAllLatestGameEvent
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.garviria.CloudGamingGameData
import org.greenrobot.eventbus.EventBus

// View types: 100 is a game item, 501 is the trailing "view all" item.
class CloudGamingGameAdapter : BaseAdapter<CloudGamingGameData, CloudGamingGameAdapter.CloudGamingViewHolder>() {

    inner class CloudGamingViewHolder(row: View) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloudGamingViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutForViewType(viewType), parent, false)
        /**
         * Sizing is done once, when the holder is created, using the parent's measured size at
         * that moment. If the parent has not been measured yet, that size is 0.
         */
        return CloudGamingViewHolder(applySize(view, parent, viewType))
    }

    /**
     * Any view type other than 501 uses the game layout.
     */
    private fun layoutForViewType(viewType: Int): Int = when (viewType) {
        501 -> id.co.obrolia.R.layout.component_adapter_view_all_horizontal
        else -> id.co.obrolia.R.layout.adapter_item_cloud_gaming_latest_games
    }

    // Items take a third of the parent's width; the "view all" item is also 70% of its height.
    private fun applySize(itemView: View, parent: ViewGroup, viewType: Int): View {
        val params = itemView.layoutParams.apply {
            when (viewType) {
                // For example, a parent 1080 px wide gives (1080 * 0.33).toInt() = 356 px.
                100 -> width = (parent.measuredWidth * 0.33).toInt()
                501 -> {
                    width = (parent.measuredWidth * 0.33).toInt()
                    // For example, a parent 600 px tall gives an item 420 px tall.
                    height = (parent.measuredHeight * 0.7).toInt()
                }
            }
        }
        itemView.layoutParams = params
        return itemView
    }

    override fun onBindViewHolder(holder: CloudGamingViewHolder, position: Int) {
        // With null content nothing is bound, so the holder keeps whatever it showed before.
        val content = getContent(position) ?: return
        when (content.viewType) {
            100 -> holder.itemView.bindGame(content)
            501 -> holder.itemView.bindViewAll()
        }
        // Margins are set on every bind because a recycled holder may move between the first,
        // middle and last positions.
        holder.itemView.applyMargins(position)
    }

    private fun View.bindGame(data: CloudGamingGameData) {
        ImageLoader.loadUrl(context, data.coverPortraitUrl, findViewById<ShapeableImageView>(ViewIds.ivGameImage))
        findViewById<MaterialTextView>(ViewIds.tvGenre).text = data.genres?.getOrNull(0)?.name
        findViewById<TextView>(ViewIds.tvPublisher).text = data.vendor
        findViewById<TextView>(ViewIds.tvGameName).text = data.title
        setOnClickListener { openGameDetail(data, it) }
    }

    // The first and last items get the wider outer margin.
    private fun View.applyMargins(position: Int) {
        // The margin fields below need RecyclerView params, so views with any other params are
        // left as they are.
        if (layoutParams !is RecyclerView.LayoutParams) return
        val params = layoutParams as RecyclerView.LayoutParams
        val mSmall = context.resources.getDimensionPixelSize(R.dimen._8sdp)
        val mLarge = context.resources.getDimensionPixelSize(R.dimen._16sdp)
        when (position) {
            0 -> { params.marginStart = mLarge; params.marginEnd = mSmall }
            // With a single item, position 0 matches the first branch, so that item gets the large
            // start margin and the small end margin.
            itemCount - 1 -> { params.marginStart = mSmall; params.marginEnd = mLarge }
            else -> { params.marginStart = mSmall; params.marginEnd = mSmall }
        }
    }

    private fun View.bindViewAll() {
        setOnClickListener { openViewAll(it) }
    }

    private fun openGameDetail(data: CloudGamingGameData, v: View) {
        EventBus.getDefault().post(GameItem(data))
    }

    private fun openViewAll(v: View) {
        EventBus.getDefault().post(ViewAllLatestGameEvent())
    }

    override fun getItemViewType(position: Int) = getContents()[position].viewType
}
