/*
 * Binds news highlight cards. Each card gets fixed side margins, a bottom-cropped image with
 * rounded corners, a title, and a secondary line whose text and badges depend on the article type.
 * A tap does not navigate from here: it posts the item, wrapped in NewsUpdateDataHolder, on the
 * default EventBus for a subscriber to handle. Image loading and the corner radius read the
 * context field rather than the view's own context; while that field is null, the radius falls
 * back to 0.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.peldavik.forum.R
import app.home2.NewsUpdateDataHolder
import id.co.obrolia.R.id as ViewIds
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.constants.ArticleType
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.ImageHelperCropType
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import org.greenrobot.eventbus.EventBus

class NewsHighlightAdapter : BaseAdapter<NewsUpdateData, NewsHighlightAdapter.NewsHighlightViewHolder>() {
    /**
     * Set by the adapter's owner and read only for image loading and the corner radius.
     */
    var context: Context? = null

    inner class NewsHighlightViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsHighlightViewHolder {
        val itemLayout =
            LayoutInflater.from(parent.context)
                .inflate(id.co.obrolia.R.layout.adapter_item_home_highglight_v3, parent, false)
        return NewsHighlightViewHolder(itemLayout)
    }

    override fun onBindViewHolder(holder: NewsHighlightViewHolder, position: Int) {
        // Margins are applied on every bind, so recycled views always get the same values; start
        // and end come from two different dimension resources.
        holder.itemView.layoutParams.let {
            val params = (it as RecyclerView.LayoutParams).apply {
                marginStart = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._16sdp)
                marginEnd =
                    holder.itemView.context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._29sdp)
            }
            holder.itemView.layoutParams = params
        }
        // When getContent returns null for a position, the row only has its margins set and
        // nothing else is bound.
        getContent(position)?.let { newsUpdate ->
            ImageLoader.loadUrlCropped(
                context,
                newsUpdate.image,
                holder.itemView.findViewById(ViewIds.imageHighlight),
                ImageHelperCropType.BOTTOM_CROP
            )
            // Rebuilds the view's current shape with all four corners in corner family 0
            // (rounded), sized by _12sdp.
            holder.itemView.findViewById<ShapeableImageView>(ViewIds.imageHighlight).apply {
                shapeAppearanceModel = holder.itemView.findViewById<ShapeableImageView>(
                    ViewIds.imageHighlight
                ).shapeAppearanceModel.toBuilder()
                    .setAllCorners(
                        0,
                        this@NewsHighlightAdapter.context?.resources?.getDimension(com.peldavik.chat.R.dimen._12sdp)
                            ?: 0f
                    )
                    .build()
            }
            with(holder.itemView) {
                findViewById<TextView>(ViewIds.textHighlightTitle)?.text = newsUpdate.title
                // Both badges are hidden first so a recycled view never keeps a badge from an
                // earlier item; the branches below fade them back in where needed.
                findViewById<ImageView>(ViewIds.imageHighlightVideoIcon).fadeOut()
                findViewById<TextView>(ViewIds.liveTag).fadeOut()
                // For any type string other than the four below, the secondary line keeps whatever
                // text it already had.
                when (newsUpdate.type) {
                    ArticleType.VIDEO.type -> {
                        findViewById<ImageView>(ViewIds.imageHighlightVideoIcon).fadeIn()
                        findViewById<TextView>(ViewIds.textHighlightFlexible).text = String.format(
                            ContentHelper.getTranslation("news_update_label_video_category_viewers"),
                            newsUpdate.topic,
                            newsUpdate.viewers
                        )

                        // A video whose videoType matches the live type also shows the live tag,
                        // just as the LIVE branch does.
                        if (newsUpdate.videoType == ArticleType.LIVE.type) {
                            findViewById<TextView>(ViewIds.liveTag).fadeIn()
                        }
                    }

                    ArticleType.ARTICLE.type -> {
                        // Article items must carry a datetime; a null one throws at the !! below.
                        findViewById<TextView>(ViewIds.textHighlightFlexible).text = String.format(
                            ContentHelper.getTranslation("news_update_header_section_category_time"),
                            newsUpdate.topic,
                            DateFormatter.formatRelativeTime(newsUpdate.datetime!!)
                        )
                    }

                    ArticleType.LIVE.type -> {
                        findViewById<ImageView>(ViewIds.imageHighlightVideoIcon).fadeIn()
                        findViewById<TextView>(ViewIds.textHighlightFlexible).text = String.format(
                            ContentHelper.getTranslation("news_update_label_video_category_viewers"),
                            newsUpdate.topic,
                            newsUpdate.viewers
                        )
                        findViewById<TextView>(ViewIds.liveTag).fadeIn()
                    }

                    "voucher" -> {
                        // Voucher items show the slug with hyphens turned into spaces, so
                        // "big-sale" becomes "big sale", placed in a template with the promo
                        // label.
                        findViewById<TextView>(ViewIds.textHighlightFlexible).text = String.format(
                            ContentHelper.getTranslation("news_update_header_section_category_template"),
                            newsUpdate.slug?.replace("-", " "),
                            ContentHelper.getTranslation("news_update_header_section_category_promo")
                        )
                    }
                }

                setOnClickListener {
                    openNewsDetail(newsUpdate, it)
                }
            }
        }
    }

    private fun openNewsDetail(newsUpdate: NewsUpdateData, view: View) {
        // Any EventBus subscriber registered for NewsUpdateDataHolder receives the tapped item.
        EventBus.getDefault().post(NewsUpdateDataHolder(newsUpdate))
    }
}
