/*
 * Shows thumbnail images of a merchandise item and tracks which one is selected. selectedPosition
 * starts at 0 and is the only record of the current selection. A tap clears isSelected on the item
 * at that position and sets it on the tapped item. Both are written back with set, and then the
 * tapped image's URL goes to the listener. Selected thumbnails hide their status view, and the
 * others show it.
 */
package redeem2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.redeem2.RedeemMessageListener
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.page.shop.redeem_merchandise.holder.MerchandiseImageThumbnailViewHolder
import id.co.obrolia.page.shop.redeem_merchandise.model.RedeemMerchandiseImageModel

class MerchandiseImageAdapter(private val activity: Activity?) :
    BaseAdapter<RedeemMerchandiseImageModel, MerchandiseImageThumbnailViewHolder>() {

    private var selectedPosition = 0
    private var listener: RedeemMessageListener? = null

    override fun onBindViewHolder(holder: MerchandiseImageThumbnailViewHolder, position: Int) {
        val model = getContent(position)
        ImageLoader.loadUrl(
            activity,
            model.image,
            holder.merchandiseThumbnailImage
        )

        if (model.isSelected)
            holder.merchandiseStatusView?.visibility = View.GONE
        else
            holder.merchandiseStatusView?.visibility = View.VISIBLE

        holder.itemView.setOnClickListener {
            // This holds the item at selectedPosition, which is the current selection. It is
            // cleared before the tapped one is set, so tapping the selected thumbnail again leaves
            // it selected.
            val newSelectedModel = getContent(selectedPosition)
            newSelectedModel.isSelected = false

            val oldSelectedModel = getContent(position)
            oldSelectedModel.isSelected = true

            set(position, oldSelectedModel)
            set(selectedPosition, newSelectedModel)

            // Updated only after both set calls, so set(selectedPosition, ...) above still targets
            // the old index.
            selectedPosition = position

            // A null image is reported as an empty string.
            listener?.onMessage(model.image.orEmpty())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchandiseImageThumbnailViewHolder {
        return MerchandiseImageThumbnailViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_item_merchandise_product,
                parent,
                false
            )
        )
    }

    fun setListener(listener: RedeemMessageListener?) {
        this.listener = listener
    }
}
