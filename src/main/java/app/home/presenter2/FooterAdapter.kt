/*
 * Binds footer rows in a list. Each row inflates a TopupFooterBinding. On bind, the entry at that
 * position is treated as a RecyclerViewItem, and its TopupFooterData loads the image URL into the
 * icon and fills the title and message text.
 */
package app.home.presenter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.TopupFooterBinding
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.topup_footer.TopupFooterData
import id.co.obrolia.presentation.base.adapter.recycler.RecyclerViewData

class FooterAdapter : BaseAdapter<RecyclerViewData<TopupFooterData>, FooterAdapter.ViewHolder>() {

    /**
     * The holder accepts any ViewBinding, so onBindViewHolder has to check the concrete binding
     * type before it can fill the row.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private fun bindFooter(data: TopupFooterData, binding: TopupFooterBinding) {
        ImageLoader.loadUrl(binding.root.context, data.image, binding.icon)

        with(binding) {
            title.text = data.content
            message.text = data.contentDesc
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast below throws ClassCastException if this entry is any RecyclerViewData subtype
        // other than RecyclerViewItem.
        val model = contents[position]
        (model as RecyclerViewData.RecyclerViewItem<TopupFooterData>).let {
            val data = it.item

            holder.binding.let { binding ->
                if(binding is TopupFooterBinding) {
                    bindFooter(data, binding)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TopupFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
