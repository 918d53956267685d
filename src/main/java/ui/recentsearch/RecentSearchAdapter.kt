/*
 * Lists recent searches, showing each entry's search key and publishing taps on the default
 * EventBus rather than through callbacks. Tapping a row posts a SearchQuery with that key. Tapping
 * its close button posts a RecentSearchItem carrying the entry and its position. Rows are inflated
 * from one layout and filled by view id lookup.
 */
package ui.recentsearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import id.co.obrolia.R.id as ViewIds
import app.search2.RecentSearchItem
import app.search2.SearchQuery
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import recentsearch.RecentSearch

class RecentSearchAdapter : BaseAdapter<RecentSearch, RecentSearchAdapter.RecentSearchViewHolder>() {
    inner class RecentSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(ViewIds.tvKeyword).text = getContent(position).searchKey
        /**
         * Both listeners call getContent with the position captured at bind time, not the holder's
         * current position, when tapped.
         */
        holder.itemView.setOnClickListener {
            EventBus.getDefault().post(SearchQuery(getContent(position).searchKey))
        }
        holder.itemView.findViewById<ImageButton>(ViewIds.ivClose).setOnClickListener {
            EventBus.getDefault().post(RecentSearchItem(getContent(position), position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_v3_recent_search, parent, false)
        return RecentSearchViewHolder(view)
    }

}
