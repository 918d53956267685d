/*
 * RecyclerView adapter for media items obtained through BaseAdapter.getContent. On bind it sets
 * fixed start and end margins. It shows either a play icon or a loaded image, depending on the
 * media type. For items whose viewType is 100 it wires a tap that posts a MediaHolder event on the
 * default EventBus. Every view type inflates the same item layout.
 */
package app.garviria

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.constants.MediaType
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.helper.view.ImageLoader.loadUrl
import id.co.obrolia.model.garviria.media.MediaData
import org.greenrobot.eventbus.EventBus

class MediaAdapter2 : BaseAdapter<MediaData, MediaAdapter2.MediaViewHolder>() {

    inner class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        /**
         * If getContent returns null, nothing is rebound and a recycled view keeps its previous
         * state and listener.
         */
        getContent(position)?.let {
            with(holder.itemView) {
                // return@with leaves only this margin block; type binding and click wiring below
                // still run.
                val params: RecyclerView.LayoutParams =
                    if (layoutParams is RecyclerView.LayoutParams) {
                        layoutParams as RecyclerView.LayoutParams
                    } else {
                        return@with
                    }
                val marginStart = context.resources.getDimensionPixelSize(R.dimen._14sdp)
                val marginEnd = context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._40sdp)
                params.marginStart = marginStart
                params.marginEnd = marginEnd
                // The params object is mutated in place; reassigning it requests a layout pass so
                // the new margins apply.
                this.layoutParams = params
            }
            // Any type other than VIDEO, including unknown ones, falls back to image binding.
            when (it.type) {
                MediaType.VIDEO -> bindVideoMedia(holder, it)
                MediaType.IMAGE -> bindImageMedia(holder, it)
                else -> bindImageMedia(holder, it)
            }
            // Other items get the listener cleared, so a recycled holder doesn't post events for
            // an earlier item. The lambda captures the item bound at this moment.
            if (it.viewType == 100) {
                with(holder.itemView) {
                    setOnClickListener { _ ->
                        EventBus.getDefault().post(MediaHolder(it))
                    }
                }
            } else {
                holder.itemView.setOnClickListener(null)
            }
        }
    }

    private fun bindImageMedia(
        holder: MediaViewHolder,
        data: MediaData
    ) {
        with(holder.itemView) {
            findViewById<ImageView>(ViewIds.imageGameQooVideoPlay).fadeOut()
            findViewById<ImageView>(ViewIds.imageGameQooMediaImage).fadeIn()
            // The image view is made visible before the URL load starts.
            loadUrl(context, data.url, findViewById<ImageView>(ViewIds.imageGameQooMediaImage))
        }
    }

    /**
     * Shows the play icon and hides the image view; no URL is loaded for video items.
     */
    private fun bindVideoMedia(
        holder: MediaViewHolder,
        data: MediaData
    ) {
        with(holder.itemView) {
            findViewById<ImageView>(ViewIds.imageGameQooVideoPlay).fadeIn()
            findViewById<ImageView>(ViewIds.imageGameQooMediaImage).fadeOut()
        }
    }

    /**
     * Per RecyclerView's contract, the parameter named position receives the view type.
     * attachToRoot is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): MediaViewHolder {
        return MediaViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_item_game_qoo_media,
                parent,
                false
            )
        )
    }
}
