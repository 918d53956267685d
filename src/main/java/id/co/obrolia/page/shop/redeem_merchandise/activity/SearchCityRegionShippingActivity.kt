/*
 * Lets the user search city regions through a debounced text field, shows the paged results in a
 * list, and returns the chosen region to the caller. Each settled text change resets the
 * presenter's paging, empties the adapter and starts a new search. Results arrive in
 * onCityRegionsLoaded, which appends rows and, after a full page, a loading row. Scroll-triggered
 * loads are gated by canLoadMore: each arriving page sets it and each scheduled load clears it.
 * onCityRegionLoaded puts the region into the result intent and finishes.
 */
package id.co.obrolia.page.shop.redeem_merchandise.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.redeem2.CityRegionView
import app.ui.edittext.afterTextChangedDebounceFlow
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.ToastType
import id.co.obrolia.data.remote.response.redeem.CityRegionResponse
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.page.shop.redeem_merchandise.model.CityRegionModel
import id.co.obrolia.page.shop.redeem_merchandise.model.toModelList
import kotlinx.android.synthetic.main.activity_redeem_merchandise_search_city_region.*
import org.apache.commons.lang3.StringUtils
import redeem.SearchCityRegionPresenter
import redeem.SearchCityRegionView
import redeem2.CityRegionAdapter
import app.common.toast.ToastHelper

class SearchCityRegionShippingActivity : BaseActivity(), SearchCityRegionView, CityRegionView {

    /**
     * Nullable because searchRegions recreates it on demand if it is missing.
     */
    private var presenter: SearchCityRegionPresenter? = null
    private var adapter: CityRegionAdapter? = null
    /**
     * Stops scrolling from scheduling a second page before the previous one has arrived.
     */
    private var canLoadMore = false
    private var searchPending = false

    /**
     * Runs the delayed page loads on the main thread; onDestroy removes its callbacks so no load
     * fires after teardown.
     */
    private var handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter is created first because the text and scroll listeners set up next both
        // reach it.
        createPresenter()
        initView()
        initAdapter()
        setupScrollListener()
        setupCancelButton()
    }

    override fun getContentViewResource(): Int {
        return R.layout.activity_redeem_merchandise_search_city_region
    }

    override fun onDestroy() {
        // Drops the presenter's disposables and any pending delayed load before the base teardown.
        presenter?.clearDisposables()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onDataUpdated() {
        updateEmptyView()
    }

    /**
     * A non-empty message goes to the base handler; a null or empty one falls back to the
     * translated try_again_later toast.
     */
    override fun onFailure(errorMessage: String?) {
        if (StringUtils.isNotEmpty(errorMessage)) {
            super.onFailure(errorMessage)
        } else {
            ToastHelper.showToast(
                this,
                ToastType.ERROR,
                ContentHelper.getTranslation("try_again_later"),
                Toast.LENGTH_SHORT
            )
        }
    }

    override fun onCityRegionsLoaded(response: List<CityRegionResponse>?) {
        // Hidden as soon as a response arrives; updateEmptyView can show it again once the data
        // change is reported.
        textSearchCityRegionEmpty.visibility = View.GONE
        if (presenter?.isFirstPage!!) {
            adapter?.addAll(response.toModelList())
            showLoadingIfPageFull(response)
        } else {
            // On later pages the loading row left after the previous page is removed first, so new
            // regions follow the last region and not the spinner.
            adapter?.removeLoadMore()
            adapter?.addAll(response.toModelList())
            showLoadingIfPageFull(response)
        }

        // Re-arms scroll loading for the next page.
        canLoadMore = true
    }

    override fun onCityRegionLoaded(response: CityRegionResponse?) {
        val returnIntent = Intent()
        // The caller reads the region under EXTRA_REGION with result code RESULT_CITY_REGION.
        returnIntent.putExtra(EXTRA_REGION, response)
        setResult(RESULT_CITY_REGION, returnIntent)
        finish()
    }

    private fun createPresenter() {
        presenter = SearchCityRegionPresenter(this)
    }

    private fun initView() {
        // Each settled text starts again from page one: paging is reset and the list emptied
        // before the search, so old rows never mix with new ones.
        fieldSearchCityRegion.afterTextChangedDebounceFlow(lifeCycle = lifecycleScope) {
            resetPage()
            adapter?.clear()
            searchRegions(it)
        }
    }

    private fun initAdapter() {
        val adapter = CityRegionAdapter()
        adapter.setListener(this)

        this.adapter = adapter
        with(listSearchCityRegion) {
            layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(context, false)
            this.adapter = this@SearchCityRegionShippingActivity.adapter
        }
    }

    private fun setupScrollListener() {
        listSearchCityRegion.addOnScrollListener(SearchCityRegionScrollListener(listSearchCityRegion))
    }

    private inner class SearchCityRegionScrollListener(recyclerView: RecyclerView) :
        EndlessScrollListener(recyclerView) {
        override fun onLoadMore(page: Long, totalItemsCount: Long) {
            handleScroll(page, totalItemsCount)
        }

        /**
         * Example: the first page arrives and sets canLoadMore; the user reaches the end, so it is
         * cleared and a load is posted for 1000 ms later; further onLoadMore calls do nothing
         * until that page arrives.
         */
        fun handleScroll(page: Long, totalItemsCount: Long) {
            if (canLoadMore) {
                canLoadMore = false
                val handler = this@SearchCityRegionShippingActivity.handler
                handler.postDelayed({ loadNextPage() }, 1000L)
            }
        }

        private fun loadNextPage() {
            // The page is advanced before searching, so the request uses the following page with
            // the current field text.
            presenter?.nextPage()
            searchRegions(fieldSearchCityRegion.text.toString())
        }

        /**
         * Tells EndlessScrollListener to stop asking for pages once the presenter reports the last
         * one.
         */
        override fun isLastPage2() = presenter!!.isLastPage
    }

    private fun setupCancelButton() {
        buttonSearchCityRegionCancel.setOnClickListener { finish() }
    }

    private fun searchRegions(keyword: String) {
        // With no presenter, one is created and the call repeats once; the repeated call finds it
        // set and searches.
        if (presenter == null) {
            createPresenter()
            searchRegions(keyword)
            return
        }
        presenter?.search(keyword)
    }

    private fun updateEmptyView() {
        // A null adapter counts as not empty, so the label stays hidden.
        if (adapter != null && adapter!!.itemCount == 0) {
            textSearchCityRegionEmpty.visibility = View.VISIBLE
        } else {
            textSearchCityRegionEmpty.visibility = View.GONE
        }
    }

    private fun resetPage() {
        searchPending = false
        presenter?.resetPage()
    }

    // A full page means more results may follow, so a loading row is appended
    private fun showLoadingIfPageFull(response: List<CityRegionResponse>?) {
        // Example: with a pageLimit of 20, a reply of 20 rows adds the loading row, while 12 rows
        // add none and the list ends there.
        if (response != null && response.size >= presenter?.pageLimit!!) {
            adapter?.addLoading(CityRegionModel(404))
        }
    }

    companion object {
        const val RESULT_CITY_REGION = 601
        const val EXTRA_REGION = "id.co.obrolia.extra_region"
    }
}
