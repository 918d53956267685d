/*
 * Supplies product items to a spinner-style list, inflating one shared row layout for both the
 * closed view and the drop-down rows. Position 0 never shows its item: in the drop-down its row is
 * shrunk to a height of 1, and in the closed view it shows the default-value text instead of name
 * and denomination. Other rows load the item's icon, name and denomination, and the last row hides
 * its divider.
 */
package productdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import id.co.obrolia.R
import id.co.obrolia.domain.model.entity.product.item.ProductItemV2Data
import id.co.obrolia.helper.view.ImageLoader

class ProductItemAdapter : BaseAdapter() {

    /**
     * items[0] is still counted and must exist, but it is never drawn. Reassigning the list does
     * not notify observers, so the caller must call notifyDataSetChanged.
     */
    var items = listOf<ProductItemV2Data>()

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        if (view == null) view =
            LayoutInflater.from(parent?.context).inflate(R.layout.adapter_next_level_product_item, parent, false)

        view?.also {
            val productImage = it.findViewById(R.id.product_image) as CircleImageView
            val productName = it.findViewById(R.id.product_name) as TextView
            val productDenom = it.findViewById(R.id.product_denom) as TextView
            val divider = it.findViewById(R.id.divider) as View

            if (position != 0) {
                val item = getItem(position)
                ImageLoader.loadUrl(parent?.context, item.icon, productImage)
                productName.text = item.name
                productDenom.text = item.denom
                // Rows are recycled, so a view that last held position 0 must get its height
                // restored here.
                it.layoutParams = it.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            } else it.layoutParams = it.layoutParams.apply {
                // the first row is only a placeholder in the drop-down list
                height = 1
            }

            if (position == count - 1) {
                divider.visibility = View.GONE
            } else divider.visibility = View.VISIBLE
        }
        return view!!
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        if (view == null) view =
            LayoutInflater.from(parent?.context).inflate(R.layout.adapter_next_level_product_item, parent, false)

        view?.also {
            val productImage = it.findViewById(R.id.product_image) as CircleImageView
            val productName = it.findViewById(R.id.product_name) as TextView
            val productDenom = it.findViewById(R.id.product_denom) as TextView
            val textDefaultValue = it.findViewById(R.id.text_default_value) as TextView
            val divider = it.findViewById(R.id.divider) as View


            if (position != 0) {
                val item = getItem(position)
                ImageLoader.loadUrl(parent?.context, item.icon, productImage)
                productName.text = item.name
                productDenom.text = item.denom
                // Visibility is set back explicitly because a recycled view may come from position
                // 0, where name and denomination were hidden.
                productDenom.visibility = View.VISIBLE
                productName.visibility = View.VISIBLE
                textDefaultValue.visibility = View.GONE

                if (position == count - 1) {
                    divider.visibility = View.GONE
                } else divider.visibility = View.VISIBLE
            } else {
                productDenom.visibility = View.GONE
                productName.visibility = View.GONE
                textDefaultValue.visibility = View.VISIBLE
            }
        }
        return view!!
    }

    /**
     * Index is the adapter position, so position 0 returns the placeholder entry in items.
     */
    override fun getItem(position: Int): ProductItemV2Data = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = items.size
}
