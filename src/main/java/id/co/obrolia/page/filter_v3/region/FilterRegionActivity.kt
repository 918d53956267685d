/*
 * Shows a searchable, paged list of regions where the user picks one region and returns it to the
 * caller as the activity result. onCreate reads the starting region and options from the intent,
 * attaches a RegionListPresenter and asks it for page 1. The presenter answers through the
 * RegionListView callbacks, which fill the adapter, mark the selection and add a loading row while
 * more pages remain. Selection changes arrive as RegionSelectedEvent on the event bus and decide
 * whether the apply button is enabled. Typing in the search box starts a new query after a 500 ms
 * pause and resets paging, and scrolling to the end asks for the next page after one second.
 */
package id.co.obrolia.page.filter_v3.region

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.region.filter.RegionFilterAdapter
import app.region.filter.RegionListPresenter
import app.region.filter.RegionListView
import app.region.filter.RegionSelectedEvent

import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.tournament_v3.region_v3.RegionData

import kotlinx.android.synthetic.main.activity_filter_v3.*

import org.greenrobot.eventbus.Subscribe

class FilterRegionActivity : BaseActivity(), RegionListView {

    private lateinit var presenter: RegionListPresenter
    private var adapter: RegionFilterAdapter? = null

    /**
     * The region passed in by the caller; apply stays disabled while the selection still matches
     * it, so returning an unchanged choice is not offered.
     */
    private var initialRegion: RegionData? = null
    private var selectedRegion: RegionData? = null
    private var openFrom: String? = null
    /**
     * When true, deselecting the initial region does not enable apply, so the caller cannot get
     * back an empty selection that way.
     */
    private var requiredFlag = false

    private var lastPage = false
    private var query: String? = null
    /**
     * True once a page response (rows, empty or error) has been handled, which lets the scroll
     * listener ask for more; showLoading(true) and onScrolled set it back to false so only one
     * page request runs at a time.
     */
    private var loading = false
    /**
     * Kept so that a newer keystroke or onDestroy can cancel the search that is still waiting to
     * run.
     */
    var pendingSearch: Runnable? = null
    private var page = 1
    private val handler = Handler(Looper.getMainLooper())

    companion object

    /**
     * Runs when the debounce delay ends: it clears the list and paging state first, then stores
     * the typed text as the query and loads page 1 with it.
     */
    private class SearchRunnable(
        private val activity: FilterRegionActivity,
        private val editable: Editable?
    ) : Runnable {
        override fun run() {
            activity.resetSearch()
            activity.query = editable.toString()
            activity.loadRegions(activity.query)
        }
    }

    override fun getContentViewResource() = R.layout.activity_filter_v3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEventBusEnabled(true)

        initArgs()
        initPresenter()
        initView()
        // query is still null here, so the first request is page 1 with no filter.
        loadRegions(query)
    }

    override fun onDestroy() {
        setEventBusEnabled(false)
        // Cancels the delayed search and page loads so that none of them calls the presenter after
        // it is detached.
        pendingSearch?.let { edtSearch.removeCallbacks(it) }
        handler.removeCallbacksAndMessages(null)
        presenter.doDetachView()
        super.onDestroy()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The findItem check stops the menu being inflated a second time on later prepare calls;
        // the two listed openFrom values never get the reset item.
        if (openFrom != "IxdeMexAddLocationFragment" && openFrom != "IxdeMexSettingLocationActivity" &&
            menu.findItem(R.id.navigation_reset) == null) {
            menuInflater.inflate(R.menu.menu_filter_v3, menu)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.navigation_reset -> {
            // Reset clears the choice; apply is enabled only when an initial region existed, so
            // the caller can receive a null region.
            if (initialRegion != null || selectedRegion != null) {
                selectedRegion = null
                adapter?.clearSelectionExcept()
                setApplyEnabled(initialRegion != null)
            }
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    @Subscribe
    fun onSelectRegion(event: RegionSelectedEvent) {
        // Example with initial id 5: selecting 7 enables apply and selecting 5 disables it;
        // deselecting 5 enables apply only when requiredFlag is false; deselecting any other id
        // disables it.
        val applyEnable = if (event.region.isSelected) {
            initialRegion?.regionId != event.region.regionId
        } else {
            !requiredFlag && !event.region.isSelected && initialRegion?.regionId == event.region.regionId
        }
        setApplyEnabled(applyEnable)
        selectedRegion = if (event.region.isSelected) event.region else null
    }

    override fun showRegions(regions: MutableList<RegionData>, paging: PaginationData) {
        // Page 1 replaces the list; later pages first drop the trailing loading row added by
        // updatePagination, then append the new rows.
        if (page == 1) {
            textFilterEmpty.fadeOut()
            listFilter.fadeIn()
            adapter?.addAll(regions)
        } else {
            adapter?.removeLastIndex()
            adapter?.addMoreData(regions)
        }
        updateSelection()
        updatePagination(paging)
        loading = true
    }

    override fun showEmpty() {
        if (page == 1) {
            textFilterEmpty.isClickable = false
            textFilterEmpty.fadeIn()
            textFilterEmpty.text = ContentHelper.getTranslation("filter_message_location_empty")
        }
        // An empty answer on any page stops further scroll loading.
        lastPage = true
        loading = true
    }

    override fun showLoading(loading: Boolean) {
        if (page == 1) {
            if (loading) {
                listFilter.fadeOut()
                textFilterEmpty.fadeOut()
                shimmerFilter.fadeIn()
                setApplyEnabled(false)
            } else {
                shimmerFilter.fadeOut()
            }
        }
        // The parameter hides the field, so this.loading is the paging flag.
        if (loading) {
            this.loading = false
        }
    }

    override fun showError(message: String) {
        // On page 1 the message becomes a retry button that reloads with the current query; on
        // later pages only the loading row is removed, and paging stops in both cases.
        if (page == 1) {
            listFilter.fadeOut()
            setApplyEnabled(false)
            textFilterEmpty.isClickable = true
            textFilterEmpty.fadeIn()
            textFilterEmpty.text = ContentHelper.getTranslation("error_something_tap_to_retry")
            textFilterEmpty.setOnClickListener {
                lastPage = false
                loadRegions(query)
            }
        } else {
            adapter?.removeLastIndex()
        }
        loading = true
        lastPage = true
    }

    private fun initArgs() {
        intent?.run {
            initialRegion = getParcelableExtra<RegionData?>("id.co.obrolia.extra_region_data")
            // Both fields read the same extra, so at start the selection equals the initial
            // region.
            selectedRegion = getParcelableExtra("id.co.obrolia.extra_region_data")
            openFrom = getStringExtra("id.co.obrolia.extra_open_from_data")
            requiredFlag = getBooleanExtra("id.co.obrolia.extra_required_data", false)
        }
    }

    private fun initPresenter() {
        presenter = RegionListPresenter().apply {
            doAttachView(this@FilterRegionActivity)
        }
    }

    private fun initView() {
        initToolbar()
        initList()
        addScrollListener()
        initApplyButton()
        initSearch()
    }

    private fun initToolbar() {
        showNavigationBackButton()
        changeTitleAppBarText(ContentHelper.getTranslation("filter_label_location"))
    }

    private fun initList() {
        adapter = RegionFilterAdapter()
        listFilter.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(listFilter.context, false)
        listFilter.adapter = adapter
    }

    private fun initApplyButton() {
        buttonFilterApply.setOnClickListener {
            val intent = Intent()
            // selectedRegion may be null after a reset or a deselect, and it is returned that way.
            intent.putExtra("id.co.obrolia.extra_region_data", selectedRegion)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun initSearch() {
        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Every edit empties the list at once, before the debounced search reloads it.
                adapter?.clear()
            }

            override fun afterTextChanged(notEmpty: Editable?) {
                // Drops the previous delayed search so that only the text left after a 500 ms
                // pause is searched.
                pendingSearch?.run {
                    edtSearch.handler.removeCallbacks(this)
                }
                val isNotEmpty = notEmpty?.isNotEmpty()!!
                if (isNotEmpty) {
                    pendingSearch = SearchRunnable(this@FilterRegionActivity, notEmpty)
                    pendingSearch?.run {
                        edtSearch.handler.postDelayed(this, 500)
                    }
                } else {
                    // Clearing the text loads the unfiltered page 1 at once, with no delay.
                    resetSearch()
                    pendingSearch = null
                    loadRegions(query)
                    pendingSearch?.run {
                        edtSearch.handler.postDelayed(this, 500)
                    }
                }
            }

        })
    }

    private fun resetSearch() {
        query = null
        adapter?.clear()
        page = 1
        lastPage = false
        loading = false
    }

    private fun updateSelection() {
        // Example with initial id 5: a selection of 5 disables apply, while a selection of 7 or
        // none enables it, since null differs from 5.
        if (initialRegion != null) {
            adapter?.markSelected(selectedRegion)
            setApplyEnabled(initialRegion?.regionId != selectedRegion?.regionId)
        } else if (selectedRegion != null) {
            adapter?.markSelected(selectedRegion)
            setApplyEnabled(true)
        }
    }

    private fun updatePagination(paging: PaginationData?) {
        if (paging != null) {
            // Example: on page 2 of 3 a loading row is added; on page 3 of 3 lastPage is set and
            // scrolling loads no more.
            if (paging.currentPage < paging.totalPages) {
                // placeholder row shown while the next page is loading
                adapter?.addLoading(RegionData().apply {
                    viewType = 404
                })
            } else {
                lastPage = true
            }
        } else {
            lastPage = true
        }
    }

    private fun loadRegions(query: String?) {
        presenter.loadRegions(query, openFrom, page)
    }

    private fun setApplyEnabled(enabled: Boolean) {
        buttonFilterApply.isEnabled = enabled
    }

    private fun addScrollListener() {
        listFilter.addOnScrollListener(PaginationScrollListener(listFilter))
    }

    private inner class PaginationScrollListener(view: View) : EndlessScrollListener(view as RecyclerView) {

        override fun onLoadMore(totalItemsCount: Long, currentOffsetItem: Long) {
            onScrolled(totalItemsCount, currentOffsetItem)
        }

        override fun isLastPage2(): Boolean = lastPage

        /**
         * Only runs a request when the previous page has been handled and more pages exist; page
         * is increased inside the delayed block, so the callbacks see page above 1 and append
         * rather than replace.
         */
        fun onScrolled(totalItemCount: Long, lastVisibleItem: Long) {
            if (loading && !lastPage) {
                loading = false
                val handler = this@FilterRegionActivity.handler
                handler.postDelayed(Runnable {
                    page += 1
                    loadRegions(query)
                }, 1000)
            }
        }
    }
}
