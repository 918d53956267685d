/*
 * Binds game search results into a RecyclerView, inflating a load-more layout for view type 404
 * and a result row for any other type. Only items whose view type is 100 get data bound: the logo,
 * the name and a pluralised category/followers line, with padding that depends on the row
 * position. A tap on a row is posted on the default EventBus as a GameItem, so navigation is
 * handled by whichever subscriber is registered, such as the search fragment.
 */
package app.searchgames

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import app.search2.GameItem
import com.peldavik.forum.R
import de.hdodenhof.circleimageview.CircleImageView
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.search_global.SearchGameData
import org.greenrobot.eventbus.EventBus

class SearchGameAdapter : BaseAdapter<SearchGameData, SearchGameAdapter.SearchGameViewHolder>() {

    override fun onBindViewHolder(holder: SearchGameViewHolder, position: Int) {
        val data = getContent(position)

        // 100 is the view type of a game result row
        if (data != null && data.viewType == 100) {
            holder.itemView.apply {
                if (this.layoutParams is RecyclerView.LayoutParams) {
                    val layoutParams = this.layoutParams as RecyclerView.LayoutParams
                    val paddingLarge = context.resources.getDimensionPixelSize(R.dimen._16sdp)
                    val paddingMedium = context.resources.getDimensionPixelSize(R.dimen._10sdp)
                    // The first row gets large top padding and later rows drop to medium top
                    // padding; e.g. position 0 gets _16sdp on top, position 3 gets _10sdp, with
                    // the sides always _16sdp.
                    this.setPadding(paddingLarge, paddingLarge, paddingLarge, paddingMedium)
                    if (position > 0) this.setPadding(paddingLarge, paddingMedium, paddingLarge, paddingMedium)
                }

                data.apply {
                    ImageLoader.loadUrl(context, logo, findViewById<CircleImageView>(ViewIds.ivLogo))
                    findViewById<TextView>(ViewIds.tvTitle).text = name
                    // The plural form is chosen by the followers count, and the format arguments
                    // are the category text and that same count.
                    findViewById<TextView>(ViewIds.tvDesc).text =  context.resources.getQuantityString(R.plurals.navigation_game_feed_game_list_name, followers, category.toString(), followers)

                    // The listener is set again on every bind, so a recycled view always reports
                    // the item it currently shows.
                    setOnClickListener {
                        onItemClick(data, it)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchGameViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(getItemLayout(viewType), parent, false)
        return SearchGameViewHolder(itemView)
    }

    private fun getItemLayout(viewType: Int): Int {
        return when (viewType) {
            // 404 marks the load-more placeholder item
            404 -> R.layout.adapter_item_load_more
            else -> R.layout.adapter_item_v3_suggested_result_search_global
        }
    }

    private fun onItemClick(data: SearchGameData, view: View) {
        EventBus.getDefault().post(GameItem(data))
    }

    override fun getItemViewType(position: Int): Int {
        // The returned type reaches onCreateViewHolder, where getItemLayout maps 404 to the
        // load-more layout.
        return getContent(position).viewType
    }

    inner class SearchGameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
