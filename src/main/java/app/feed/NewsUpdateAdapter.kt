/*
 * Extends the base news-update adapter so that only items whose viewType is 100 or 101 get bound.
 * For those, it sets the row's margins by position and wires a click that posts the item, wrapped
 * in NewsUpdateHolder, to the default EventBus. It then hands the row to the base class's big or
 * default bind method. A null item, or any other viewType, leaves the holder untouched by this
 * override.
 */
package app.feed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chat.R
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import newsupdate.NewsUpdateAdapter as BaseNewsUpdateAdapter
import org.greenrobot.eventbus.EventBus

class NewsUpdateAdapter : BaseNewsUpdateAdapter() {
    override fun onBindViewHolder(holder: BaseNewsUpdateAdapter.NewsUpdateViewHolder, position: Int) {
        getContent(position)?.let { item ->
            if (item.viewType == 100 || item.viewType == 101) {
                holder.itemView.apply {
                    // Margins change only when the params come from a RecyclerView, whose
                    // LayoutParams extend MarginLayoutParams, so the cast below holds.
                    if (layoutParams is RecyclerView.LayoutParams) {
                        val layoutParam = layoutParams as ViewGroup.MarginLayoutParams

                        val sideMargin = context.resources.getDimensionPixelSize(R.dimen._12sdp)
                        val bottomMargin = context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._10sdp)
                        val topMargin = context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._10sdp)
                        val firstItemTopMargin = context.resources.getDimensionPixelSize(R.dimen._4sdp)
                        val firstItemBottomMargin = context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._10sdp)

                        // The first row gets a _4sdp top margin and later rows get _10sdp; sides
                        // are _12sdp and bottom _10sdp in both cases. Both branches set all four
                        // margins, so a recycled view never keeps another position's values.
                        if (position == 0) {
                            layoutParam.marginStart = sideMargin
                            layoutParam.marginEnd = sideMargin
                            layoutParam.topMargin = firstItemTopMargin
                            layoutParam.bottomMargin = firstItemBottomMargin
                        } else {
                            layoutParam.marginStart = sideMargin
                            layoutParam.marginEnd = sideMargin
                            layoutParam.topMargin = topMargin
                            layoutParam.bottomMargin = bottomMargin
                        }
                    }
                    setOnClickListener {
                        onItemClicked(item, it)
                    }
                }

                // The outer check allows only 100 or 101, so exactly one branch runs: 101 gets the
                // big layout, 100 the default.
                when (item.viewType) {
                    101 -> bindBigItem(holder, item)
                    100 -> bindDefaultItem(holder, item)
                }
            }
        }
    }

    private fun onItemClicked(item: NewsUpdateData, view: View) {
        EventBus.getDefault().post(NewsUpdateHolder(item))
    }
}
