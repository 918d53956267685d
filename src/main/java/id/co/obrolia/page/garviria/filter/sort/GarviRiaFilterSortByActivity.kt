/*
 * Shows a list of sort options and returns the one the user picks. The launching intent supplies
 * the current sort and a popularity flag. The presenter is asked for the sort types, and the
 * result comes back through showSortTypes, which fills the adapter and preselects the initial
 * sort. Taps arrive as SortSelectedEvent on the event bus, and onSelectSort tracks the chosen sort
 * and decides whether Apply is enabled. Apply returns that sort as a RESULT_OK extra and finishes.
 * initArgs must run before loadSortList, and initView before the list results arrive, so the flag
 * is set and the adapter exists.
 */
package id.co.obrolia.page.garviria.filter.sort

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.SortType
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut

import sortfilter.SortFilterAdapter
import sortfilter.SortFilterPresenter
import sortfilter.SortFilterView
import sortfilter.SortSelectedEvent

import org.greenrobot.eventbus.Subscribe

class GarviRiaFilterSortByActivity : BaseActivity(), SortFilterView {

    private var adapter: SortFilterAdapter? = null
    private lateinit var presenter: SortFilterPresenter

    private var selectedSort: SortType? = null
    private var isPopularity: Boolean = false
    /**
     * Stays NEWEST only when there is no intent; otherwise initArgs overwrites it with the
     * incoming sort.
     */
    private var initialSort: SortType? = SortType.NEWEST

    override fun getContentViewResource(): Int = R.layout.activity_cloud_gaming_filter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setEventBusEnabled(true)
        initArgs()
        setupPresenter()
        initView()
        loadSortList()
    }

    override fun onDestroy() {
        setEventBusEnabled(false)
        presenter.doDetachView()
        super.onDestroy()
    }

    private fun initArgs() {
        intent?.let {
            // A missing extra falls back to NEWEST, so initialSort is never null once an intent
            // exists; an extra of another type makes the cast throw.
            selectedSort = it.getSerializableExtra(EXTRA_SORT_DATA) as SortType? ?: SortType.NEWEST
            initialSort = selectedSort
            isPopularity = it.getBooleanExtra(EXTRA_IS_POPULARITY, false)
        }
    }

    private fun setupPresenter() {
        presenter = SortFilterPresenter().apply {
            doAttachView(this@GarviRiaFilterSortByActivity)
        }
    }

    private fun initView() {
        initToolbar()
        setupList()
        // Apply starts disabled and only onSelectSort can enable it, so returning without a change
        // is impossible.
        setApplyEnabled(false)
        setupApplyButton()
        findViewById<View>(R.id.fieldFilter).fadeOut()
    }

    private fun initToolbar() {
        showNavigationBackButton()
        changeTitleAppBarText(ContentHelper.getTranslation("filter_label_sort_by"))
    }

    private fun setupList() {
        val sortFilterAdapter = SortFilterAdapter()
        findViewById<RecyclerView>(R.id.listFilter).apply {
            layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(context, false)
            adapter = sortFilterAdapter
        }
        // Inside apply, the name adapter refers to the RecyclerView's adapter; this line stores
        // the same instance in the activity field used by showSortTypes.
        adapter = sortFilterAdapter
    }

    private fun loadSortList() {
        presenter.loadSortTypes(isPopularity)
    }

    private fun setupApplyButton() {
        findViewById<TranslationMaterialButton>(R.id.buttonFilterApply).setOnClickListener {
            finishWithSort(it)
        }
    }

    private fun finishWithSort(view: View) {
        val intent = Intent().apply {
            putExtra(EXTRA_SORT_DATA, selectedSort)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setApplyEnabled(isEnabled: Boolean) {
        findViewById<TranslationMaterialButton>(R.id.buttonFilterApply).apply {
            setEnabled(isEnabled)
            this.alpha = if (isEnabled) 1f else 0.3f
        }
    }

    override fun showSortTypes(listSortBy: List<SortType>) {
        findViewById<TextView>(R.id.textFilterEmpty).fadeOut()
        findViewById<RecyclerView>(R.id.listFilter).fadeIn()
        adapter?.addAll(listSortBy)
        // Marks the incoming sort as selected, so the list opens showing the current choice.
        initialSort?.let { adapter?.selectSortType(it) }
    }

    // Apply is enabled when another sort is selected or the initial sort is deselected
    @Subscribe
    fun onSelectSort(event: SortSelectedEvent) {
        // Trace with initial NEWEST: selecting another type enables Apply and keeps it;
        // deselecting NEWEST enables Apply with selectedSort null; reselecting NEWEST, or
        // deselecting a non-initial type, disables Apply.
        if (event.data.data.isSelected && initialSort?.data?.id != event.data.data.id) {
            setApplyEnabled(true)
            selectedSort = if (event.data.data.isSelected) event.data else null
        } else {
            setApplyEnabled(!event.data.data.isSelected && initialSort?.data?.id == event.data.data.id)
            selectedSort = if (event.data.data.isSelected) event.data else null
        }
    }

    companion object {

        /**
         * Used both to read the incoming sort and to return the chosen one, so callers put and
         * read the same key.
         */
        const val EXTRA_SORT_DATA = "id.co.obrolia.extra_sort_data"
        const val EXTRA_IS_POPULARITY = "id.co.obrolia.extra_is_popularity"
    }
}
