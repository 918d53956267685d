/*
 * Shows a row of small media thumbnails, each with a remove button, a play icon and an upload
 * progress overlay. On each bind, setUi sizes the thumbnail and sets the gif label by media kind.
 * It then shows either the progress overlay while a non-gif item uploads, or the remove and play
 * controls. Finally it wires clicks that report the item and its adapterPosition to the
 * OnImagePreviewAdapterListener passed in.
 */
package com.peldavik.forum.app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.forum.R
import app.format.giphyPreviewUrl
import com.peldavik.forum.app.misc.extension.gone
import com.peldavik.forum.app.misc.extension.loadImage
import com.peldavik.forum.app.misc.extension.visible
import com.peldavik.forum.domain.entity.common.Media
import kotlinx.android.synthetic.main.item_media.view.*

class MiniPreviewImageAdapter(
    private val listener: OnImagePreviewAdapterListener,
    val items: List<Media>
) :
    RecyclerView.Adapter<MiniPreviewImageAdapter.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_media, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int = items.size

    // onDeleteItem comes from the remove button; onSelectedItem comes from the row or the play
    // button.
    interface OnImagePreviewAdapterListener {
        fun onDeleteItem(item: Media, position: Int)
        fun onSelectedItem(item: Media, position: Int)
    }

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private fun setUi(item: Media) = with(view) {
            val width = view.context.resources.getDimensionPixelSize(R.dimen._60sdp)
            val isImage = item.isImage
            val isVideo = item.isVideo
            val isGif = item.isGif
            // The play icon starts hidden, and only the video branch and the upload check below
            // turn it back on.
            ib_play.gone()
            when {
                isImage -> {
                    tv_gif.gone()
                    ib_play.gone()
                    iv_media.layoutParams.width = width
                    iv_media.loadImage(item.resource)
                }
                isVideo -> {
                    ib_play.visible()
                    tv_gif.gone()
                    iv_media.layoutParams.width = width
                    iv_media.loadImage(item.resource)
                }
                isGif -> {
                    // Gifs get a 160sdp width instead of 60sdp and load a preview URL built from
                    // linkMedia rather than item.resource.
                    val widthGif = view.context.resources.getDimensionPixelSize(R.dimen._160sdp)
                    iv_media.layoutParams.width = widthGif
                    tv_gif.visible()
                    iv_media.loadImage(item.linkMedia.giphyPreviewUrl())
                }
            }
            // A null isUploading counts as not uploading here. The label truncates progress, so
            // 42.7 shows "42%", and a null progress animates the value to 0.
            if (item.isUploading == true && !item.isGif) {
                ib_remove.gone()
                ib_play.gone()
                rl_media_container.visible()
                cpv_media.setText("${item.countProgress?.toInt()}%")
                cpv_media.setValueAnimated(item.countProgress ?: 0F, 100)
            } else {
                ib_remove.visible()
                // After upload the play icon shows for both videos and gifs, but not for images.
                ib_play.visibility = if (item.isVideo || item.isGif) View.VISIBLE else View.GONE
                rl_media_container.gone()
            }

            view.setOnClickListener {
                // Only an explicit false allows selection, so a null isUploading blocks taps even
                // though the overlay treats null as finished.
                if (item.isUploading == false) {
                    listener.onSelectedItem(item, adapterPosition)
                }
            }

            ib_play.setOnClickListener {
                if (item.isUploading == false) {
                    listener.onSelectedItem(item, adapterPosition)
                }
            }

            ib_remove.setOnClickListener {
                // Delete is not gated on upload state, though the button is hidden while a non-gif
                // item uploads.
                listener.onDeleteItem(item, adapterPosition)
            }
        }

        fun bind(item: Media) {
            setUi(item)
        }
    }
}
