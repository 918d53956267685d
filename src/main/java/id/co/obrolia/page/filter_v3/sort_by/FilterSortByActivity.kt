/*
 * Lets the user pick one sort option from a presenter-supplied list and returns it to the calling
 * screen. onCreate reads the opening sort and the popularity flag from the intent, attaches the
 * presenter, builds the list with Apply disabled, then requests the sort types. setSortTypes, the
 * SortView callback, fills the adapter and re-marks the opening sort. SortItem events from the
 * event bus update selectedSort and the Apply state, and Apply returns selectedSort, possibly
 * null, with RESULT_OK.
 */
package id.co.obrolia.page.filter_v3.sort_by

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.Subscribe
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.SortType
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.R.id as ViewIds
import sort.filter.SortAdapter
import sort.filter.SortItem
import sort.filter.SortPresenter
import sort.filter.SortView

class FilterSortByActivity : BaseActivity(), SortView {

    companion object {
    }

    private lateinit var presenter: SortPresenter
    private var adapter: SortAdapter? = null
    private var initialSort: SortType? = null
    private var selectedSort: SortType? = null
    /**
     * Passed to the presenter to decide which set of sort types to load.
     */
    private var isPopularity = false

    override fun getContentViewResource(): Int = R.layout.activity_filter_v3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEventBusEnabled(true)
        // Must run before loadSortList, which reads isPopularity, and before setSortTypes, which
        // reads initialSort.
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

    // Apply is only enabled when the selection differs from the one the screen was opened with
    @Subscribe
    fun onSelectSort(event: SortItem) {
        val selectedId = event.data.data.id
        val initialId = initialSort?.data?.id
        // With an opening id of 3, selecting 5 gives 3 != 5, so Apply is enabled. Deselecting 3
        // gives 3 == 3, which is also enabled because clearing the opening choice is a change.
        // Deselecting 5 gives false, so Apply is disabled. With no opening sort, any selection
        // enables Apply.
        val isApplicable = if (event.data.data.isSelected) { initialId != selectedId} else { initialId == selectedId}
        setApplyEnabled(isApplicable)
        // A deselection clears the pick, so Apply would then return a null extra.
        selectedSort = if (event.data.data.isSelected) event.data else null
    }

    private fun loadSortList() {
        presenter.loadSortTypes(isPopularity)
    }

    override fun setSortTypes(listSortBy: List<SortType>) {
        findViewById<android.view.View>(ViewIds.textFilterEmpty).fadeOut()
        findViewById<android.view.View>(ViewIds.listFilter).fadeIn()
        adapter?.addAll(listSortBy)
        // Runs after addAll so the opening sort is already among the adapter's items when it is
        // marked.
        applyInitialSelection()
    }

    private fun initView() {
        initToolbar()
        setupList()
        setApplyEnabled(false)
        setupApplyButton()

        findViewById<android.view.View>(ViewIds.fieldFilter).fadeOut()
    }

    private fun initToolbar() {
        showNavigationBackButton()
        changeTitleAppBarText(ContentHelper.getTranslation("filter_label_sort_by"))
    }

    private fun setupList() {
        val listAdapter = SortAdapter()
        findViewById<RecyclerView>(ViewIds.listFilter).apply {
            layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(context, false)
            adapter = listAdapter
        }
        // Inside apply, `adapter` resolves to the RecyclerView property and not to this field, so
        // the field is set here.
        adapter = listAdapter
    }

    private fun setupApplyButton() {
        findViewById<TranslationMaterialButton>(ViewIds.buttonFilterApply).setOnClickListener {
            val intent = Intent()
            intent.putExtra("id.co.obrolia.extra_sort_data", selectedSort)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun setupPresenter() {
        presenter = SortPresenter()
        presenter.doAttachView(this)
    }

    private fun setApplyEnabled(enabled: Boolean) {
        findViewById<TranslationMaterialButton>(ViewIds.buttonFilterApply).run {
            isEnabled = enabled
            // A disabled button is also dimmed to 30% opacity.
            alpha = if (enabled) 1f else 0.3f
        }
    }

    private fun applyInitialSelection() {
        initialSort?.let {
            adapter?.selectSort(it)
        }
    }

    private fun initArgs() {
        intent?.let {
            // Both fields start from the same extra, so selectedSort equals the opening sort until
            // an event changes it.
            initialSort = it.getSerializableExtra("id.co.obrolia.extra_sort_data") as SortType?
            selectedSort = it.getSerializableExtra("id.co.obrolia.extra_sort_data") as SortType?
            isPopularity = it.getBooleanExtra("id.co.obrolia.extra_is_popularity", false)
        }

    }
}
