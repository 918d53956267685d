package news.update

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

/**
 * Base of the news lists that bind their own rows: each entry's viewType picks its row (404 the
 * load-more row, any other the default news row), and applyItemMargins spaces a row by position.
 */
abstract class NewsUpdateListAdapter : BaseAdapter<NewsUpdateData, NewsUpdateListAdapter.NewsUpdateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NewsUpdateViewHolder(
        LayoutInflater.from(parent.context).inflate(
            if (viewType == 404) R.layout.adapter_item_load_more else R.layout.adapter_item_news_update_default_v3,
            parent, false
        )
    )

    override fun getItemViewType(position: Int): Int = getContent(position).viewType ?: 404

    /** The first row gets a larger top margin than the others; every row the same side margins. */
    protected fun applyItemMargins(view: View, position: Int) {
        val params = view.layoutParams as? RecyclerView.LayoutParams ?: return
        val side = view.resources.getDimensionPixelSize(R.dimen._14sdp)
        val vertical = view.resources.getDimensionPixelSize(R.dimen._10sdp)
        params.marginStart = side
        params.marginEnd = side
        params.topMargin = if (position == 0) side else vertical
        params.bottomMargin = vertical
    }

    inner class NewsUpdateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
