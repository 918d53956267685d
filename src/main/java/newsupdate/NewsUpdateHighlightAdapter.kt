/*
 * Binds news items into highlight slider cells. Each cell loads the item's image from its URL,
 * shows the title and a translated topic-and-time line, and rounds the image's top corners. On
 * click, the cell posts a NewsUpdateSelectedEvent carrying the item on the default EventBus.
 */
package newsupdate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.peldavik.chat.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import org.greenrobot.eventbus.EventBus

class NewsUpdateHighlightAdapter :
    BaseAdapter<NewsUpdateData, NewsUpdateHighlightAdapter.HighlightViewHolder>() {

    var context: Context? = null

    override fun onBindViewHolder(holder: HighlightViewHolder, position: Int) {

        val itemView: View = holder.itemView

        // Inside this block, context resolves to the item view's own Context rather than the
        // adapter's context field, because the with receiver is the innermost implicit receiver.
        with(itemView) {
            val data = contents[position]

            // A null entry binds nothing, so a recycled cell keeps the image, text and click
            // listener of its previous item.
            if (data != null) {

                ImageLoader.loadUrl(
                    context,
                    data.image,
                    findViewById<ShapeableImageView>(ViewIds.imageNewsUpdateHighlight)
                )
                with(findViewById<TextView>(ViewIds.textNewsUpdateHighlightTitle)) {

                    text = data.title

                }

                with(findViewById<TextView>(ViewIds.textNewsUpdateHighlightTopicDateTime)) {
                    // The translated template is formatted with topic first and datetime second,
                    // so it needs two placeholders in that order.
                    this.text = String.format(
                        ContentHelper.getTranslation("news_update_header_section_category_time"),
                        data.topic,
                        data.datetime
                    )
                }

                with(findViewById<ShapeableImageView>(ViewIds.imageNewsUpdateHighlight)) {
                    // Rebuilds the current shape with only the top-left and top-right corners
                    // rounded by _12sdp in pixels. Without a resources object the radius falls
                    // back to 0f, which gives square corners.
                    this.shapeAppearanceModel = findViewById<ShapeableImageView>(ViewIds.imageNewsUpdateHighlight)
                        .shapeAppearanceModel
                        .toBuilder().setTopLeftCorner(CornerFamily.ROUNDED, itemView.context?.resources?.getDimension(
                            R.dimen._12sdp) ?: 0f).setTopRightCorner(CornerFamily.ROUNDED, itemView.context?.resources?.getDimension(
                            R.dimen._12sdp) ?: 0f)
                        .build()


                }

                // The listener captures this binding's data, so rebinding the cell replaces it
                // with the new item.
                setOnClickListener {
                    onHighlightClick(data, it)
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(id.co.obrolia.R.layout.adapter_item_news_update_highlight_slider, parent, false)
        return HighlightViewHolder(view)
    }


    private fun onHighlightClick(data: NewsUpdateData, view: View) {
        EventBus.getDefault().post(NewsUpdateSelectedEvent(data))

    }

    inner class HighlightViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
