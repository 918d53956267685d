/*
 * Holds the text view of one city region row in the search list, bound by ButterKnife.
 */
package id.co.obrolia.page.shop.redeem_merchandise.holder

import android.view.View
import android.widget.TextView
import butterknife.BindView
import id.co.obrolia.R
import id.co.obrolia.base.BaseViewHolder

class SearchCityRegionViewHolder(itemView: View) : BaseViewHolder(itemView) {

    @BindView(R.id.text_search_city_region_item)
    lateinit var regionText: TextView
}
