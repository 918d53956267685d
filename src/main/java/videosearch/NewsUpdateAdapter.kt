/*
 * Binds NewsUpdateData items to RecyclerView rows, picking each row's layout from the item's own
 * viewType field. A null viewType is treated as 404, so such items get the load-more layout and no
 * binding. Rows of type 100 get a thumbnail, a title, a category and time line, and a video badge,
 * while type 501 is a view-all footer. Clicks are not passed through callbacks but posted on the
 * default EventBus, where a subscriber such as the search fragment picks them up.
 */
package videosearch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.search2.VideoItem
import events.ViewAllEvent
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.constants.ArticleType
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import id.co.obrolia.R.id as ViewIds

class NewsUpdateAdapter(var context: Context? = null) :
    BaseAdapter<NewsUpdateData, NewsUpdateAdapter.NewsUpdateViewHolder>() {

    inner class NewsUpdateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsUpdateViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutResFor(viewType), parent, false)
        return NewsUpdateViewHolder(view)
    }

    // 501 is the "view all" footer, 404 the load-more placeholder
    private fun layoutResFor(viewType: Int): Int {
        return when (viewType) {
            501 -> R.layout.component_adapter_item_view_all
            404 -> R.layout.adapter_item_load_more
            else -> R.layout.adapter_item_news_update_default_v3
        }
    }

    override fun onBindViewHolder(holder: NewsUpdateViewHolder, position: Int) {
        val item = holder.itemView
        // Rows with no content at this position are left as they are.
        val data: NewsUpdateData = getContent(position) ?: return
        // Margins are set on every bind because holders are recycled, so a row that moves away
        // from position 0 must lose its larger top margin. The first row gets _14sdp on top and
        // every later row gets _10sdp, while start, end and bottom margins are the same for all
        // rows.
        if (item.layoutParams is RecyclerView.LayoutParams) {
            val lp =
                item.layoutParams as RecyclerView.LayoutParams
            val removablePadding = item.context.resources.getDimensionPixelSize(R.dimen._14sdp)
            val padding = item.context.resources.getDimensionPixelSize(R.dimen._10sdp)
            val paddingStart = item.context.resources.getDimensionPixelSize(R.dimen._12sdp)
            val paddingEnd = item.context.resources.getDimensionPixelSize(R.dimen._12sdp)
            val paddingBottom = item.context.resources.getDimensionPixelSize(R.dimen._10sdp)
            lp.marginStart = paddingStart
            lp.setMarginEnd(paddingEnd)
            lp.topMargin = removablePadding
            lp.bottomMargin = paddingBottom
            if (position > 0) {
                lp.marginStart = paddingStart
                lp.marginEnd = paddingEnd
                lp.topMargin = padding
                lp.bottomMargin = paddingBottom
            }
        }
        when (data.viewType) {
            // regular video item
            100 -> {
                val thumbnail = item.findViewById<ImageView?>(ViewIds.imageNewsUpdate)
                if (thumbnail != null) {
                    ImageLoader.loadUrl(item.context, data.image, thumbnail)
                }
                val title = item.findViewById<TextView?>(ViewIds.textNewsUpdateTitle)
                if (title != null) {
                    title.text = data.title
                }
                val categoryTime = item.findViewById<TextView?>(ViewIds.textNewsUpdateCategoryTime)
                if (categoryTime != null) {
                    // The translated template is filled with the topic and a relative form of the
                    // item's datetime, in that order.
                    val newsTemplate =
                        ContentHelper.getTranslation("news_update_header_section_category_time")
                    val dateTime =
                        DateFormatter.formatRelativeTime(data.datetime!!)
                    val newsText = String.format(newsTemplate, data.topic, dateTime)
                    categoryTime.text = newsText
                }
                // The type is lowercased with Locale.ROOT, so the comparison does not depend on
                // the device locale. The badge is hidden in the other branch so that a recycled
                // row never keeps it.
                val videoLogo = data.type?.lowercase(Locale.ROOT) == ArticleType.VIDEO.type
                if (videoLogo) {
                    val videoIcon = item.findViewById<ImageView>(ViewIds.imageNewsUpdateType)
                    videoIcon.fadeIn()
                } else {
                    val videoIcon = item.findViewById<ImageView>(ViewIds.imageNewsUpdateType)
                    videoIcon.hide()
                }
                // The click only posts the item as a VideoItem event and opens nothing itself.
                item.setOnClickListener {
                    onItemClick(data, it)
                }
            }
            501 -> {
                item.setOnClickListener {
                    onViewAllClick(it)
                }
            }
            else -> {}

        }
    }

    override fun getItemViewType(position: Int): Int {
        val viewType = getContent(position).viewType
        // A null viewType becomes 404, so onCreateViewHolder and onBindViewHolder both treat such
        // an item as the placeholder row.
        return viewType ?: 404
    }

    fun onItemClick(item: NewsUpdateData, view: View) {
        EventBus.getDefault().post(VideoItem(item))
    }

    /**
     * Only signals that the footer was tapped, and the event carries no data.
     */
    fun onViewAllClick(view: View) {
        EventBus.getDefault().post(ViewAllEvent())
    }


}
