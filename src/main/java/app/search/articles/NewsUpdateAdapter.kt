/*
 * Binds news-update rows for a RecyclerView. Each row's layout is picked from its item's view
 * type, read from the BaseAdapter contents. Article rows get their margins set and are then filled
 * by bindItem or bindBigItem. The view-all row only gets a click listener. Clicks are not handled
 * here: they are posted on the default EventBus, as ArticleItem for an article and
 * ViewAllClickEvent for the view-all row, so a subscriber elsewhere must react to them.
 */
package app.search.articles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import app.search2.ArticleItem
import app.search2.ViewAllClickEvent
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.peldavik.chat.R
import com.peldavik.forum.R as ForumR
import id.co.obrolia.R as AppR
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.constants.ArticleType
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.ImageHelperCropType
import id.co.obrolia.helper.view.ImageLoader.loadUrl
import id.co.obrolia.helper.view.ImageLoader.loadUrlCropped
import id.co.obrolia.helper.view.ContentHelper.getTranslation
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import org.greenrobot.eventbus.EventBus

open class NewsUpdateAdapter : BaseAdapter<NewsUpdateData, NewsUpdateAdapter.NewsUpdateViewHolder>() {

    /**
     * Holds no view references, so every bind looks up its views again with findViewById on
     * itemView.
     */
    inner class NewsUpdateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The layout comes from getLayoutRes using the type returned by getItemViewType. attachToRoot
     * is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsUpdateViewHolder {
        return NewsUpdateViewHolder(
            LayoutInflater.from(parent.context).inflate(getLayoutRes(viewType), parent, false)
        )
    }

    override fun onBindViewHolder(holder: NewsUpdateViewHolder, position: Int) {

        // When getContent yields null, nothing is bound, and a recycled row keeps whatever it
        // showed before.
        getContent(position)?.let { data ->
            // View types: 100 regular article, 101 highlighted article, 501 "view all" item
            when (data.viewType) {
                100,
                101 -> {

                    holder.itemView.apply {
                        // Margins are only changed when the params are RecyclerView.LayoutParams;
                        // otherwise the inflated margins stay.
                        if (layoutParams is RecyclerView.LayoutParams) {

                            with(layoutParams as RecyclerView.LayoutParams) {
                                val paddingHorizontal = context.resources.getDimensionPixelSize(R.dimen._12sdp)
                                val paddingBottom = context.resources.getDimensionPixelSize(ForumR.dimen._6sdp)
                                val paddingTop = context.resources.getDimensionPixelSize(ForumR.dimen._10sdp)
                                val paddingTopDefault = context.resources.getDimensionPixelSize(ForumR.dimen._6sdp)
                                val paddingTopFirstBig = context.resources.getDimensionPixelSize(AppR.dimen._14sdp)
                                val paddingBottomFirstBig = context.resources.getDimensionPixelSize(R.dimen._20sdp)

                                // Margins are set on every bind, so a recycled holder never keeps
                                // first-row spacing. Horizontal margins are always _12sdp. At
                                // position 0, a 101 item gets top _14sdp and bottom _20sdp, while
                                // a 100 item gets top _10sdp and bottom _6sdp. Every later row
                                // gets top _6sdp and bottom _6sdp.
                                when (position) {
                                    0 -> {
                                        if (data.viewType == 101) {
                                            marginStart = paddingHorizontal
                                            marginEnd = paddingHorizontal
                                            topMargin = paddingTopFirstBig
                                            bottomMargin = paddingBottomFirstBig
                                        } else {
                                            marginStart = paddingHorizontal
                                            marginEnd = paddingHorizontal
                                            topMargin = paddingTop
                                            bottomMargin = paddingBottom
                                        }
                                    }
                                    else -> {
                                        marginStart = paddingHorizontal
                                        marginEnd = paddingHorizontal
                                        topMargin = paddingTopDefault
                                        bottomMargin = paddingBottom
                                    }
                                }
                            }
                        }

                        // The listener is replaced on each bind so it captures the item now at
                        // this position.
                        setOnClickListener { onItemClick(data, it) }
                    }

                    // 101 rows were inflated with the big layout, whose views carry the Big ids,
                    // so they need their own binder.
                    when (data.viewType) {
                        101 -> bindBigItem(holder, data)
                        else -> bindItem(holder, data)
                    }
                }

                // The view-all row shows no item data; binding only attaches the click. Load-more
                // rows and any other type fall to the empty branch and bind nothing.
                501 -> {

                    holder.itemView.apply {

                        setOnClickListener { onViewAllClick(it) }
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Fills a regular article row: loads the image, sets the title and builds a category/time
     * line. That line formats the translated template with the topic and the relative time of
     * datetime; datetime must be non-null, or the !! throws NullPointerException.
     */
    private fun bindItem(holder: NewsUpdateViewHolder, data: NewsUpdateData) {
        holder.itemView.apply {

            findViewById<ImageView>(ViewIds.imageNewsUpdate)?.apply {
                loadUrl(holder.itemView.context, data.image, this)
            }
            findViewById<TextView>(ViewIds.textNewsUpdateTitle)?.apply {
                text = data.title
            }

            findViewById<TextView>(ViewIds.textNewsUpdateCategoryTime)?.apply {

                val template = getTranslation("news_update_header_section_category_time")
                text = String.format(template, data.topic, DateFormatter.formatRelativeTime(data.datetime!!))
            }

            // The type is lowercased before comparing. A null type fails the check and hides the
            // badge. Both branches are needed, because a recycled row may still show a badge from
            // an earlier video item.
            if (data.type?.lowercase() == ArticleType.VIDEO.type) {
                findViewById<ImageView>(ViewIds.imageNewsUpdateType).fadeIn()
            } else {
                findViewById<ImageView>(ViewIds.imageNewsUpdateType).hide()
            }
        }
    }

    /**
     * Same steps as bindItem against the Big view ids. Here the image is loaded with bottom
     * cropping, and all four corners are rounded by _12sdp (0 if context is null). The shape is
     * rebuilt from the view's current model on each bind.
     */
    private fun bindBigItem(holder: NewsUpdateViewHolder, data: NewsUpdateData) {

        holder.itemView.apply {

            findViewById<ShapeableImageView>(ViewIds.imageNewsUpdateBig)?.apply {
                loadUrlCropped(holder.itemView.context, data.image, this, ImageHelperCropType.BOTTOM_CROP)
            }
            findViewById<TextView>(ViewIds.textNewsUpdateTitleBig)?.apply {
                text = data.title
            }

            findViewById<TextView>(ViewIds.textNewsUpdateCategoryTimeBig)?.apply {

                val template = getTranslation("news_update_header_section_category_time")
                text = String.format(template, data.topic, DateFormatter.formatRelativeTime(data.datetime!!))
            }

            findViewById<ShapeableImageView>(ViewIds.imageNewsUpdateBig).shapeAppearanceModel =
                findViewById<ShapeableImageView>(ViewIds.imageNewsUpdateBig)
                    .shapeAppearanceModel.toBuilder()
                    .setAllCorners(
                        CornerFamily.ROUNDED,
                        context?.resources?.getDimension(R.dimen._12sdp) ?: 0f
                    )
                    .build()

            if (data.type?.lowercase() == ArticleType.VIDEO.type) {
                findViewById<ImageView>(ViewIds.imageNewsUpdateTypeBig).fadeIn()
            } else {
                findViewById<ImageView>(ViewIds.imageNewsUpdateTypeBig).hide()
            }
        }
    }

    /**
     * Only 404, 101 and 501 have their own layouts. Every other type, including 100, uses the
     * default article layout.
     */
    private fun getLayoutRes(viewType: Int): Int {

        return when (viewType) {
            404 -> AppR.layout.adapter_item_load_more
            101 -> AppR.layout.adapter_item_news_update_default_big_v3
            501 -> AppR.layout.component_adapter_item_view_all
            else -> AppR.layout.adapter_item_news_update_default_v3
        }
    }

    /**
     * Both click handlers only post an event on the default EventBus, ArticleItem wrapping the
     * clicked data or ViewAllClickEvent. Nothing happens unless a subscriber is registered.
     */
    private fun onItemClick(data: NewsUpdateData, view: View) {
        EventBus.getDefault().post(ArticleItem(data))
    }

    private fun onViewAllClick(view: View) {
        EventBus.getDefault().post(ViewAllClickEvent())
    }

    // Items without a view type are shown as the load-more row (404)
    override fun getItemViewType(position: Int): Int {
        return contents[position].viewType ?: 404
    }
}
