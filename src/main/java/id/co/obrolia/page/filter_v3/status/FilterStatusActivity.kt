/*
 * Lets the user pick one tournament status from a presenter-supplied list, or reset it from a menu
 * item, and returns the choice to the calling screen. onCreate reads the opening status from the
 * intent, attaches the presenter, builds the list with Apply disabled, then requests the statuses.
 * showFilters fills the adapter and re-marks the opening status. StatusSelectedEvent posts from
 * the event bus and the reset item both update selectedStatus and the Apply state. Apply returns
 * selectedStatus, possibly null, with RESULT_OK.
 */
package id.co.obrolia.page.filter_v3.status

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.Subscribe
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.tournament_v3.status_filter.StatusTournamentData
import id.co.obrolia.R.id as ViewIds
import telnotia.StatusSelectedEvent
import telnotia.TournamentStatusFilterAdapter
import telnotia.TournamentStatusFilterPresenter
import telnotia.TournamentStatusFilterView

class FilterStatusActivity : BaseActivity(), TournamentStatusFilterView {

    companion object {

    }

    private lateinit var presenter: TournamentStatusFilterPresenter
    private var adapter: TournamentStatusFilterAdapter? = null

    private var selectedStatus: StatusTournamentData? = null
    private var initialStatus: StatusTournamentData? = null

    override fun getContentViewResource(): Int = R.layout.activity_filter_v3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEventBusEnabled(true)
        initArgs()
        setupPresenter()
        initView()
        loadStatusList()
    }

    override fun onDestroy() {
        setEventBusEnabled(false)
        presenter.doDetachView()
        super.onDestroy()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // onPrepareOptionsMenu runs each time the menu is prepared, so the reset menu is inflated
        // only when its item is not already present, which keeps items from being added twice.
        if (menu?.findItem(R.id.navigation_reset) == null) {
            menuInflater.inflate(R.menu.menu_filter_v3, menu)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId) {
        R.id.navigation_reset -> {
            resetSelection()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun loadStatusList() {
        presenter.loadStatusFilters()
    }

    private fun initView() {
        initToolbar()
        setupList()
        setupApplyButton()

        findViewById<android.view.View>(ViewIds.fieldFilter).fadeOut()
    }

    private fun initToolbar() {
        showNavigationBackButton()
        changeTitleAppBarText(ContentHelper.getTranslation("filter_label_status"))
    }

    private fun setupList() {
        val listAdapter = TournamentStatusFilterAdapter()
        findViewById<RecyclerView>(ViewIds.listFilter).apply {
            layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(this@FilterStatusActivity, false)
            adapter = listAdapter
        }
        // Inside apply, `adapter` is the RecyclerView property, so the field has to be assigned
        // separately here.
        adapter = listAdapter
    }

    private fun setupApplyButton() {
        // Apply stays disabled until a selection differs from the opening status.
        setApplyEnabled(false)
        findViewById<TranslationMaterialButton>(ViewIds.buttonFilterApply).setOnClickListener {
            val intent = Intent()
            intent.putExtra("id.co.obrolia.extra_status_data", selectedStatus)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun setupPresenter() {
        presenter = TournamentStatusFilterPresenter()
        presenter.doAttachView(this)
    }

    // Apply is only enabled when the selection differs from the one the screen was opened with
    @Subscribe
    fun onSelectStatus(event: StatusSelectedEvent) {
        // Statuses are compared by key. With an opening key "A", selecting "B" enables Apply and
        // deselecting "A" also enables it. Deselecting "B" disables it. With no opening status,
        // initialStatus?.key is null, so any selection enables Apply.
        val isApplicable = if (event.data.isSelected) { initialStatus?.key != event.data.key } else  { initialStatus?.key == event.data.key }
        setApplyEnabled(isApplicable)
        // Deselecting clears the pick, so Apply would return a null extra.
        selectedStatus = if (event.data.isSelected) event.data else null
    }

    override fun showLoading(show: Boolean) {
        //not used
    }

    override fun showError(it: String) {
        //not used
    }

    override fun showFilters(list: List<StatusTournamentData>) {
        findViewById<android.view.View>(ViewIds.textFilterEmpty).fadeOut()
        findViewById<android.view.View>(ViewIds.listFilter).fadeIn()
        adapter?.addAll(list)
        // Runs after addAll so the opening status exists in the list before it is marked.
        restoreInitialSelection()
    }

    private fun resetSelection() {
        // Does nothing when there is neither an opening status nor a current pick.
        if (initialStatus != null || selectedStatus != null) {
            selectedStatus = null
            adapter?.deselectOthers()
            // A reset is a change only if the screen opened with a status. For example, opening
            // with "A" and resetting enables Apply so it can return null. Opening with nothing,
            // picking "B" and then resetting puts the screen back at its start, so Apply is
            // disabled.
            setApplyEnabled(initialStatus != null)
        }
    }

    private fun setApplyEnabled(enabled: Boolean) {
        findViewById<TranslationMaterialButton>(ViewIds.buttonFilterApply).run {
            isEnabled = enabled
            alpha = if (enabled) 1f else 0.3f
        }
    }

    private fun restoreInitialSelection() {
        initialStatus?.let {
            adapter?.selectFilter(it)
        }
    }

    private fun initArgs() {
        intent?.let {
            // Both fields start from the same parcelable extra, so the current pick equals the
            // opening status until the user changes it.
            initialStatus = it.getParcelableExtra("id.co.obrolia.extra_status_data")
            selectedStatus = it.getParcelableExtra("id.co.obrolia.extra_status_data")
        }
    }
}
