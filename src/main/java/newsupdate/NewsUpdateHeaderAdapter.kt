/*
 * Binds each NewsUpdateData as a header card in one fixed layout, whatever its view type. Each
 * bind sets the start and end margins, loads the image bottom-cropped with rounded corners, fills
 * the title and the topic and time label, and shows the video badge for video items. Tapping a
 * card posts NewsUpdateSelectedEvent, the same event NewsUpdateAdapter posts, so one subscriber
 * handles taps from both lists.
 */
package newsupdate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.peldavik.forum.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.constants.ArticleType
import id.co.obrolia.R.id as ViewIds
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.ImageHelperCropType
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import org.greenrobot.eventbus.EventBus

class NewsUpdateHeaderAdapter() :
    BaseAdapter<NewsUpdateData, NewsUpdateHeaderAdapter.NewsUpdateHeaderViewHolder>() {
    private var context: Context? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewsUpdateHeaderViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is ignored; every header uses the same layout.
        val view = layoutInflater.inflate(id.co.obrolia.R.layout.adapter_item_news_update_header_v3, parent, false)
        return NewsUpdateHeaderViewHolder(view)
    }

    override fun onBindViewHolder(holder: NewsUpdateHeaderViewHolder, position: Int) {
        val content = getContent(position)?:return
        val v = holder.itemView
        // Unlike NewsUpdateAdapter, this casts without checking, so the item must sit directly in
        // a RecyclerView.
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        val horizontalMargin = v.context.resources.getDimensionPixelSize(R.dimen._16sdp)
        // The end margin is taken from a larger dimension than the start margin, so the card is
        // not centred.
        val horizontalMarginEnd = v.context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._29sdp)

        params.marginStart = horizontalMargin
        params.marginEnd = horizontalMarginEnd
        // Assigning the params back requests a layout pass so the new margins take effect.
        v.layoutParams = params

        ImageLoader.loadUrlCropped(v.context, content.image,
            v.findViewById<ShapeableImageView>(ViewIds.imageNewsUpdateHeader),
        ImageHelperCropType.BOTTOM_CROP)
        v.findViewById<TextView>(ViewIds.textNewsUpdateHeaderTitle).text = content.title
        // The format string receives the topic and then the relative time; a null datetime throws.
        v.findViewById<TextView>(ViewIds.textNewsUpdateHeaderCategoryTime).text = String.format(
            ContentHelper.getTranslation("news_update_header_section_category_time"),
            content.topic,
            DateFormatter.formatRelativeTime(content.datetime!!)
        )
        v.findViewById<ShapeableImageView>(ViewIds.imageNewsUpdateHeader).shapeAppearanceModel =
            v.findViewById<ShapeableImageView>(ViewIds.imageNewsUpdateHeader).shapeAppearanceModel
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, v.context?.resources?.getDimension(com.peldavik.chat.R.dimen._12sdp)?:
                0.toFloat())
                .build()
        // The type is compared exactly, without the lowercasing NewsUpdateAdapter applies, so a
        // type differing only in case shows no badge here.
        if(content.type == ArticleType.VIDEO.type){
            v.findViewById<ImageView>(ViewIds.imageNewsUpdateHeaderType).fadeIn()
        }else{
            v.findViewById<ImageView>(ViewIds.imageNewsUpdateHeaderType).hide()
        }

        // The listener is set again each bind so it captures the current item.
        holder.itemView.setOnClickListener{onItemClicked(content, it)}
    } // override fun onBindViewHolder(holder: NewsUpdateHeaderViewHolder, position: Int)

    private fun onItemClicked(newsUpdate: NewsUpdateData?, v: View) {
        val bus = EventBus.getDefault()
        // Safe to assert non-null, since the only caller passes the content onBindViewHolder has
        // already null-checked.
        bus.post(NewsUpdateSelectedEvent(newsUpdate!!))
    }

    inner class NewsUpdateHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    fun setContext(context: Context?) {
        this.context = context
    }

} // class NewsUpdateHeaderAdapter()
