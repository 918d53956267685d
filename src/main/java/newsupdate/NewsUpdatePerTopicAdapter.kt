/*
 * Builds the rows of a per-topic news list, choosing layout and binding from each item's viewType.
 * Type 404 inflates a load-more row, while types 100 and 101 share the per-section layout. A 101
 * row fills a DgNewsUpdateContentPerSectionView with its topic and then either an error message or
 * a highlight slider plus a news list. A 100 row becomes a latest-news list with a top margin and
 * no title or read-more. Each bind creates fresh NewsUpdateHighlightAdapter and NewsUpdateAdapter
 * instances from the item's lists and passes them this adapter's context field. When that field is
 * null, the top margin falls back to 0.
 */
package newsupdate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import com.peldavik.forum.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.custom_view.content_news_update_per_section.DgNewsUpdateContentPerSectionView
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.model.newsupdate_v3.per_topic.NewsUpdatePerTopicListData

class NewsUpdatePerTopicAdapter :
    BaseAdapter<NewsUpdatePerTopicListData, NewsUpdatePerTopicAdapter.PerTopicViewHolder>() {

    var context: Context? = null

    override fun onBindViewHolder(holder: PerTopicViewHolder, position: Int) {

        val adapterItem: NewsUpdatePerTopicListData = contents[position]
        val itemView: View = holder.itemView

        // The two type checks are separate, so a 404 load-more item matches neither and its row is
        // left unbound.
        if (adapterItem.viewType == 101) {
            with(itemView) {

                with(findViewById<DgNewsUpdateContentPerSectionView>(ViewIds.sectionNewsUpdate)) {

                    newsUpdateTopicData = adapterItem.topicData

                    // Error text takes priority over any data. With highlights, both the slider
                    // and the list are bound; otherwise only the list is bound and the slider
                    // fades out.
                    if (!adapterItem.errorMessage.isNullOrEmpty()) {
                        failureMessage = adapterItem.errorMessage
                    } else if (!adapterItem.highlightList.isNullOrEmpty()) {
                        bindHighlightSection(adapterItem.highlightList, itemView)
                        // filterNotNull drops null entries. A null list stays null, and
                        // bindListSection then fades the list out.
                        bindListSection(adapterItem.list?.filterNotNull(), itemView)
                    } else {

                        bindListSection(adapterItem.list?.filterNotNull(), itemView)

                        sliderHighlight?.fadeOut()

                    }

                }

            }
        }

        if (adapterItem.viewType == 100) {

            bindLatestSection(adapterItem.list?.filterNotNull(), itemView)

        }

    }

    private fun bindHighlightSection(highlightList: List<NewsUpdateData>?, itemView: View) {
        // An empty or null highlight list hides the slider instead of installing an empty adapter.
        if (highlightList.isNullOrEmpty()) {
            itemView.findViewById<DgNewsUpdateContentPerSectionView>(ViewIds.sectionNewsUpdate).sliderHighlight?.fadeOut()

            return
        }

        with(itemView) {
            with(findViewById<DgNewsUpdateContentPerSectionView>(ViewIds.sectionNewsUpdate)) {
                // A new adapter is created on every bind, so a recycled row never shows the
                // previous topic's highlights.
                val highlightAdapter = NewsUpdateHighlightAdapter().apply {
                    this.context = this@NewsUpdatePerTopicAdapter.context
                    addMoreData(highlightList)
                }

                this.sliderAdapter = (
                    highlightAdapter
                )
            }

            // sliderHighlight may be null, hence the safe call before fading it in.
            with(findViewById<DgNewsUpdateContentPerSectionView>(ViewIds.sectionNewsUpdate).sliderHighlight) {
                this?.fadeIn()
            }
        }

    }

    private fun bindLatestSection(latestList: List<NewsUpdateData>?, itemView: View) {
        // With nothing to show, only the latest list fades out before returning. The section view
        // keeps whatever list adapter it had.
        if (latestList.isNullOrEmpty()) {
            with(itemView) {
                findViewById<RecyclerView>(ViewIds.listNewsUpdateLatest).apply {
                    fadeOut()
                }


            }
            return
        }

        with(itemView) {
            with(findViewById<DgNewsUpdateContentPerSectionView>(ViewIds.sectionNewsUpdate)) {


                // This is the pixel size of _16sdp, or 0 when this adapter's context field is
                // null.
                val newsMargin = this@NewsUpdatePerTopicAdapter.context?.resources?.getDimensionPixelSize(
                    R.dimen._16sdp
                ) ?: 0

                // The cast requires the section view's layoutParams to be
                // ConstraintLayout.LayoutParams; otherwise it throws ClassCastException.
                // RecyclerView recycles holders per view type, so this margin and the hidden title
                // and read-more never carry over into a 101 row.
                val params =
                    (findViewById<DgNewsUpdateContentPerSectionView>(ViewIds.sectionNewsUpdate).layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin = newsMargin
                    }
                findViewById<DgNewsUpdateContentPerSectionView>(ViewIds.sectionNewsUpdate).layoutParams =
                    params
                findViewById<DgNewsUpdateContentPerSectionView>(ViewIds.sectionNewsUpdate).sectionReadMoreVisible = (
                    View.GONE
                )
                findViewById<DgNewsUpdateContentPerSectionView>(ViewIds.sectionNewsUpdate).sectionTitleVisible = (
                    View.GONE
                )

                listAdapter = (NewsUpdateAdapter().apply {
                    setContext(this@NewsUpdatePerTopicAdapter.context)
                    addAll(latestList)
                })
            }

            with(findViewById<RecyclerView>(ViewIds.listNewsUpdateLatest)) {
                // Inside this block, context is the RecyclerView's own Context. The layout manager
                // is replaced on every bind.
                layoutManager =
                    RecyclerViewHelper.createVerticalLinearLayoutManager(context, false)

                fadeIn()
            }
        }
    }

    private fun bindListSection(list: List<NewsUpdateData>?, itemView: View) {
        // Empty handling matches bindLatestSection: the list fades out and any earlier adapter on
        // the section stays in place.
        if (list.isNullOrEmpty()) {
            with(itemView) {
                findViewById<RecyclerView>(ViewIds.listNewsUpdateLatest).apply {
                    fadeOut()
                }

            }

            return
        }

        with(itemView) {
            with(findViewById<DgNewsUpdateContentPerSectionView>(ViewIds.sectionNewsUpdate)) {

                listAdapter = (NewsUpdateAdapter().apply {
                    setContext(this@NewsUpdatePerTopicAdapter.context)
                    addAll(list)
                })
            }

            with(findViewById<RecyclerView>(ViewIds.listNewsUpdateLatest)) {

                layoutManager =
                    RecyclerViewHelper.createVerticalLinearLayoutManager(
                        context,
                        reverseLayout = false
                    )
                fadeIn()
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PerTopicViewHolder {


        // View type 404 is the load-more row
        val adapterLayout = if (viewType == 404) {
            id.co.obrolia.R.layout.adapter_item_load_more
        } else {
            // Every other type, including 100 and 101, uses the per-section layout.
            id.co.obrolia.R.layout.adapter_item_news_update_per_section_v3
        }

        val view = LayoutInflater.from(parent.context)
            .inflate(adapterLayout, parent, false)

        return PerTopicViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {

        // viewType!! throws a NullPointerException for an item without a view type.
        return getContent(position).viewType!!
    }

    override fun removeLoadMore() {
        // The last row is removed only when it is a 404 load-more item, so a call with no
        // load-more row at the end changes nothing.
        val isPerTopicLoadMoreVisible = !contents.isNullOrEmpty() && contents.last().viewType == 404
        if (isPerTopicLoadMoreVisible) {
            super.removeLastIndex()
        }
    }

    inner class PerTopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
