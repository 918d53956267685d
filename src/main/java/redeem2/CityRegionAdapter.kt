/*
 * Lists city regions for a picker and reports the tapped region to a CityRegionView listener. Each
 * item's own viewType drives both getItemViewType and the layout chosen in onCreateViewHolder. So
 * the items themselves decide whether they are region rows or the load-more row. removeLoadMore
 * deletes the first load-more row it finds. The click lambda reads the listener only when tapped,
 * so setListener can be called before or after binding.
 */
package redeem2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.redeem2.CityRegionView
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.page.shop.redeem_merchandise.holder.SearchCityRegionViewHolder
import id.co.obrolia.page.shop.redeem_merchandise.model.CityRegionModel

class CityRegionAdapter : BaseAdapter<CityRegionModel, SearchCityRegionViewHolder>() {

    private var listener: CityRegionView? = null

    override fun onBindViewHolder(holder: SearchCityRegionViewHolder, position: Int) {
        // only region rows (view type 300) are bound
        if (getItemViewType(position) == 300) {
            // A region with no name gets neither text nor a click listener here.
            val item = getContent(position)
            val region = item.region

            if (region != null) {
                region.name?.let { name ->
                    holder.regionText?.text = name

                    holder.itemView.setOnClickListener {
                        listener?.onCityRegionLoaded(region)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchCityRegionViewHolder {
        return SearchCityRegionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                if (viewType == 404) R.layout.adapter_item_load_more else R.layout.adapter_item_search_city_region,
                parent,
                false
            )
        )
    }

    override fun getItemViewType(position: Int): Int {
        return getContent(position).viewType
    }

    override fun removeLoadMore() {
        // A value of -1 means no load-more row was found, and then nothing is removed.
        var loadMorePosition = -1

        // 404 is the view type of the load-more row
        for (i in 0 until itemCount) {
            if (getItemViewType(i) == 404) {
                loadMorePosition = i
                break
            }
        }

        if (loadMorePosition != -1) {
            remove(loadMorePosition)
        }
    }

    fun setListener(listener: CityRegionView?) {
        this.listener = listener
    }
}
