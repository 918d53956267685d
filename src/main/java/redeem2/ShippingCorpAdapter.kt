/*
 * Feeds a spinner of shipping couriers from a list of RedeemExpeditionResponse. setItems replaces
 * the list and calls notifyDataSetChanged so the spinner redraws. getView builds the closed
 * spinner row and getDropDownView the rows of the open list. Both show the courier logo and a name
 * label but use different layouts. A recycled view passed in is reused instead of inflating a new
 * one.
 */
package redeem2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import id.co.obrolia.R
import id.co.obrolia.data.remote.response.redeem.RedeemExpeditionResponse
import id.co.obrolia.helper.view.ImageLoader
import java.util.ArrayList

class ShippingCorpAdapter : BaseAdapter() {

    /**
     * Starts as an empty list, and setItems may replace it with null.
     */
    private var items: List<RedeemExpeditionResponse>? = ArrayList()

    fun setItems(items: List<RedeemExpeditionResponse>?) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getDropDownView(position: Int, _view: View?, parent: ViewGroup?): View {
        val model = items?.get(position)

        val view = _view
            ?: LayoutInflater.from(parent?.context)
                .inflate(R.layout.spinner_item_shipping_corp_dropdown, parent, false)

        val image = view.findViewById<ImageView>(R.id.image_shipping_corp_logo)
        val content = view.findViewById<TextView>(R.id.text_shipping_corp_content)

        ImageLoader.loadUrl(parent?.context, model?.image, image)

        // The label is the courier name followed by a fixed suffix. A null model or name appears
        // as "null" through the string template.
        content?.text = "${model?.name} | 0 DGP"

        return view
    }

    override fun getView(position: Int, _view: View?, parent: ViewGroup?): View {
        val model = items?.get(position)

        val view = _view
            ?: LayoutInflater.from(parent?.context)
                .inflate(R.layout.spinner_item_shipping_corp, parent, false)

        val image = view.findViewById<ImageView>(R.id.image_shipping_corp_logo)
        val content = view.findViewById<TextView>(R.id.text_shipping_corp_content)

        ImageLoader.loadUrl(parent?.context, model?.image, image)

        content?.text = "${model?.name} | 0 DGP"

        return view
    }

    /**
     * Returns the courier object at that position, so callers can read which courier was chosen.
     */
    override fun getItem(position: Int): RedeemExpeditionResponse? {
        return items?.get(position)
    }

    override fun getCount(): Int {
        return items!!.size
    }

    /**
     * Ids are just positions, so they change meaning when setItems replaces the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
