/*
 * Renders NewsUpdateData items in a RecyclerView, choosing a layout and a binder from each item's
 * viewType. getItemViewType reads the item's own viewType, getLayoutForViewType turns it into a
 * layout, and onBindViewHolder sets margins by position and then fills the card with bindBigItem
 * for 101 or bindDefaultItem for 100. Items of any other type, such as the 404 load-more row, are
 * inflated but never bound and get no click listener. Tapping a bound card posts
 * NewsUpdateSelectedEvent on the default EventBus. The class is open and its binders are
 * protected, so subclasses can reuse them.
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
import id.co.obrolia.R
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
import java.util.Locale
import org.greenrobot.eventbus.EventBus

open class NewsUpdateAdapter() : BaseAdapter<NewsUpdateData, NewsUpdateAdapter.NewsUpdateViewHolder>() {

    private var context: Context? = null

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):NewsUpdateAdapter.NewsUpdateViewHolder {
         val inflater = LayoutInflater.from(parent.context)
         // The layout depends only on viewType, so RecyclerView recycles holders only among items
         // of the same type.
         val view = inflater.inflate(getLayoutForViewType(viewType), parent, false)
        return NewsUpdateViewHolder(view)
    }

    override fun onBindViewHolder(holder: NewsUpdateViewHolder, position: Int) {
        // A null item returns early, leaving the holder with whatever it showed last.
        val newUpdate = getContent(position)?: return
        if(newUpdate.viewType == 100 || newUpdate.viewType == 101){
            val v = holder.itemView
            val params = holder.itemView.layoutParams
            // Margins change only when the parent supplies RecyclerView.LayoutParams; otherwise
            // the item keeps its layout margins.
            if (params is RecyclerView.LayoutParams) {
                val horizontalMarginEasy = v.context.resources.getDimensionPixelSize(R.dimen._14sdp)
                val verticalMarginEasy = v.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._10sdp)
                val verticalMarginFirst = v.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._10sdp)

                val verticalMarginImportantFirst = v.context.resources.getDimensionPixelSize(R.dimen._14sdp)
                val verticalMarginImportantLast = v.context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._20sdp)
                // Both branches set all four margins because holders are recycled. A holder first
                // used at position 0 keeps its larger first-row top and bottom margins unless a
                // later bind resets them to the smaller pair.
                if (position == 0)
                {
                    params.marginStart = horizontalMarginEasy
                    params.marginEnd = horizontalMarginEasy
                    params.topMargin = verticalMarginImportantFirst
                    params.bottomMargin = verticalMarginImportantLast
                } else {
                    params.marginStart =
                        horizontalMarginEasy
                    params.marginEnd =
                        horizontalMarginEasy
                    params.topMargin = verticalMarginFirst
                    params.bottomMargin = verticalMarginEasy

                }
            }

            // The listener is set again on every bind so it captures the item now shown, not one
            // from an earlier bind.
            v.setOnClickListener{onItemClicked(newUpdate, it)}

            if(newUpdate.viewType == 101){
                bindBigItem(holder, newUpdate)
            }else if(newUpdate.viewType == 100){
                bindDefaultItem(holder, newUpdate)
            }
        }
    }

    /**
     * Loads the image bottom-cropped, then fills the title and the topic and time label, rounds
     * the image corners and toggles the video badge.
     */
    protected fun bindBigItem(holder: NewsUpdateViewHolder, newsUpdateData: NewsUpdateData){
        holder.itemView.findViewById<ShapeableImageView>(ViewIds.imageNewsUpdateBig)?.let {
            ImageLoader.loadUrlCropped(holder.itemView.context, newsUpdateData.image, it,
                ImageHelperCropType.BOTTOM_CROP)
        }
        holder.itemView.findViewById<TextView>(ViewIds.textNewsUpdateTitleBig)?.text = newsUpdateData.title
        // The translated format string receives the topic first and the relative time second.
        // datetime must not be null, or the !! throws.
        holder.itemView.findViewById<TextView>(ViewIds.textNewsUpdateCategoryTimeBig)?.text = String.format(
            ContentHelper.getTranslation("news_update_header_section_category_time"),
            newsUpdateData.topic,
            DateFormatter.formatRelativeTime(newsUpdateData.datetime!!)
        )

        // The corner radius comes from the _12sdp dimension and falls back to 0 when the context
        // or its resources are null.
        holder.itemView.findViewById<ShapeableImageView>(ViewIds.imageNewsUpdateBig).shapeAppearanceModel =
            holder.itemView.findViewById<ShapeableImageView>(ViewIds.imageNewsUpdateBig).shapeAppearanceModel
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, holder.itemView.context?.resources?.getDimension(com.peldavik.chat.R.dimen._12sdp)?:
                0.toFloat())
                .build()
        // Lowercasing with Locale.ROOT keeps locale rules such as the Turkish dotless i out of the
        // comparison. The badge shows only when the lowercased type equals ArticleType.VIDEO.type.
        if(newsUpdateData.type?.lowercase(Locale.ROOT) == ArticleType.VIDEO.type){
            holder.itemView.findViewById<ImageView>(ViewIds.imageNewsUpdateTypeBig).fadeIn()
        }else{
            // Hiding in the else branch matters for recycled holders that last showed a video
            // item.
            holder.itemView.findViewById<ImageView>(ViewIds.imageNewsUpdateTypeBig).hide()
        }
    }

    /**
     * Same fields as the big card, but the image loads without cropping and its corner shape is
     * left unchanged.
     */
    protected fun bindDefaultItem(holder: NewsUpdateViewHolder, newsUpdateData: NewsUpdateData){
        holder.itemView.findViewById<ImageView>(ViewIds.imageNewsUpdate)?.let { ImageLoader.loadUrl(holder.itemView.context, newsUpdateData.image, it) }
        holder.itemView.findViewById<TextView>(ViewIds.textNewsUpdateTitle)?.text = newsUpdateData.title
        holder.itemView.findViewById<TextView>(ViewIds.textNewsUpdateCategoryTime)?.text = String.format(
            ContentHelper.getTranslation("news_update_header_section_category_time"),
            newsUpdateData.topic,
            DateFormatter.formatRelativeTime(newsUpdateData.datetime!!)
        )
        if(newsUpdateData.type?.lowercase(Locale.ROOT) == ArticleType.VIDEO.type){
            holder.itemView.findViewById<ImageView>(ViewIds.imageNewsUpdateType).fadeIn()
        }else{
            holder.itemView.findViewById<ImageView>(ViewIds.imageNewsUpdateType).hide()
        }
    }

    /**
     * The non-null assertion holds here because onBindViewHolder passes an item it has already
     * null-checked.
     */
    private fun onItemClicked(newsUpdate: NewsUpdateData?, v: View) {
        val bus = EventBus.getDefault()
        bus.post(NewsUpdateSelectedEvent(newsUpdate!!))
    }

    // View types: 100 default item, 101 big item, 404 load more
    protected fun getLayoutForViewType(viewType: Int):Int{
        return when (viewType) {
            101 -> R.layout.adapter_item_news_update_default_big_v3
            404 -> R.layout.adapter_item_load_more
            else -> R.layout.adapter_item_news_update_default_v3
        }
    }

    /**
     * Every item must carry a viewType; a null one throws here before any layout is chosen.
     */
    override fun getItemViewType(position: Int): Int {
        return getContent(position).viewType!!
    }

   /**
    * The holder keeps no view references, so each bind looks its views up by id.
    */
   inner class NewsUpdateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setContext(context: Context?) {
        this.context = context
    }

}
