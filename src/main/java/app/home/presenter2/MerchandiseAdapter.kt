/*
 * Shows merchandise as a row of fixed-width cards. Each holder is sized from the list's width when
 * it is created. Each bind then sets margins by position, loads the first image, fills in the name
 * and points, and stores the item on the card. A tap reads that stored item back and posts a
 * selection event on the default EventBus, so the adapter keeps no click state of its own.
 */
package app.home.presenter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.AdapterItemMerchandiseBinding
import com.peldavik.forum.R
import org.greenrobot.eventbus.EventBus as EventDispatcher
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.CurrencyFormatter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.merchandise.MerchandiseData
import presentation.adapter.ListItem

class MerchandiseAdapter : BaseAdapter<ListItem<MerchandiseData>, MerchandiseAdapter.MerchandiseViewHolder>() {

    inner class MerchandiseViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchandiseViewHolder {
        val binding = AdapterItemMerchandiseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each item takes 30% of the list width
        val params = binding.root.layoutParams
        /**
         * parent.width is read when the holder is created, so a 1080 px list gives 324 px cards; a
         * parent not yet laid out has width 0 and gives 0.
         */
        params.width = (parent.width * 0.3).toInt()
        binding.root.layoutParams = params
        return MerchandiseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MerchandiseViewHolder, position: Int) {
        // Every row is treated as a content item; the binding type check below only decides
        // whether the binder runs.
        val data = (contents[position] as ListItem.ContentItem<MerchandiseData>).item
        if (holder.binding is AdapterItemMerchandiseBinding) {
            bindMerchandise(data, position, holder.binding)
        }
    }

    private fun bindMerchandise(data: MerchandiseData, position: Int, binding: AdapterItemMerchandiseBinding) {
        val itemParams = binding.root.layoutParams as RecyclerView.LayoutParams

        val marginStart = binding.root.context.resources.getDimensionPixelSize(R.dimen._16sdp)
        val marginSmall = binding.root.context.resources.getDimensionPixelSize(R.dimen._6sdp)
        // Margins are set on every bind because recycled cards keep the params of their last
        // position: position 0 gets the wider 16sdp start, and all others get 6sdp on both sides.
        when (position) {
            0 -> {
                itemParams.marginStart = marginStart
                itemParams.marginEnd = marginSmall
            }

            else -> {
                itemParams.marginStart = marginSmall
                itemParams.marginEnd = marginSmall
            }
        }
        binding.root.layoutParams = itemParams

        // Only the first image in the list is shown; with a null or empty list the loader is not
        // called and the image view is left as it was.
        if (!data.listImage.isNullOrEmpty()) ImageLoader.loadUrl(binding.root.context, data.listImage!![0], binding.ivMerch)
        binding.tvMerchName.text = data.name
        binding.tvMerchPrice.text = binding.root.context.getString(id.co.obrolia.R.string.profile_label_value_dgp, CurrencyFormatter.formatInteger(data.points!!))

        // The item is kept on the view so the listener reads back the item the card was last bound
        // to at tap time.
        binding.root.setTag(id.co.obrolia.R.string.item_1, data)
        binding.root.setOnClickListener { merchandiseClicked ->
            val selectedMerchandise = merchandiseClicked.getTag(id.co.obrolia.R.string.item_1) as MerchandiseData
            EventDispatcher.getDefault().post(MerchandiseSelectedEvent(selectedMerchandise))
        }
    }

}
