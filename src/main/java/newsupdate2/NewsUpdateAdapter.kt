/*
 * Binds news-update rows in a RecyclerView list, reusing the holder and content lookup of
 * NewsUpdateListAdapter. Each bind sets margins, then fills the text, image and type icon for
 * items of view type 100. A click posts the item on the default EventBus rather than calling a
 * listener.
 */
package newsupdate2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import id.co.obrolia.R.id as ViewIds
import id.co.obrolia.R
import id.co.obrolia.constants.ArticleType
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.helper.view.formatCompact
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import news.update.NewsUpdatePositionEvent as NewsUpdateClickEvent
import news.update.NewsUpdateListAdapter
import org.greenrobot.eventbus.EventBus

class NewsUpdateAdapter : NewsUpdateListAdapter() {
    override fun onBindViewHolder(holder: NewsUpdateListAdapter.NewsUpdateViewHolder, position: Int) {
        with(holder.itemView) {
            val content = getContent(position)
            // Positions without content return early, so such holders keep whatever a previous
            // bind left on them.
            content ?: return@with
            // Runs before the view-type check, so margins apply to every item that has content.
            applyItemMargins(this, position)
            // only items of view type 100 are bound by this adapter
            if (content.viewType == 100) {
                // A null viewer count becomes 0 for both the plural choice and the formatted
                // number. For example, 1500 viewers picks the plural form for 1500 and shows the
                // compact string from formatCompact. datetime must be non-null here, because !!
                // throws otherwise.
                findViewById<TextView>(ViewIds.textNewsUpdateCategoryTime).text =
                    resources.getQuantityString(
                        R.plurals.video_count_views_with_date,
                        content.viewers?.toInt() ?: 0,
                        (content.viewers?.toInt() ?: 0).formatCompact(),
                        DateFormatter.formatRelativeTime(content.datetime!!)
                    )
                findViewById<ImageView>(ViewIds.imageNewsUpdate)?.let {
                    ImageLoader.loadUrl(context, content.image, it)
                }
                findViewById<TextView>(ViewIds.textNewsUpdateTitle)?.text = content.title
                // The icon is hidden first so a recycled holder never keeps a video icon from an
                // earlier item; only video articles fade it back in.
                findViewById<ImageView>(ViewIds.imageNewsUpdateType).fadeOut()
                if (content.type == ArticleType.VIDEO.type) {
                    findViewById<ImageView>(ViewIds.imageNewsUpdateType).fadeIn()
                }
                // The listener captures this bind's content, and each rebind replaces it.
                setOnClickListener { openNewsUpdate(content, it) }
            }
        }
    }

    private fun openNewsUpdate(content: NewsUpdateData, view: View){
        // Subscribers to the default EventBus receive the item wrapped in the position event and
        // decide what to open.
        EventBus.getDefault().post(NewsUpdateClickEvent(content))
    }
}
