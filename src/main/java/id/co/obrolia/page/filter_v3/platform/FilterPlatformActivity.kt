/*
 * Lets the user choose one platform from a list that PlatformPresenter loads for a given
 * PlatformType, and returns the choice to the caller. The launching intent supplies both the type
 * and the current platform. Selection changes arrive as SelectedPlatformEvent through EventBus.
 * onSelectPlatform compares each change with the incoming platform to decide whether Apply is
 * usable. Reset clears the choice, and Apply returns selectedPlatform with RESULT_OK before
 * finishing. The presenter is attached in onCreate and detached in onDestroy, and it drives the
 * list, empty, error and loading states.
 */
package id.co.obrolia.page.filter_v3.platform

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.PlatformType
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.platform_v3.PlatformData
import kotlinx.android.synthetic.main.activity_filter_v3.*
import platform.PlatformFilterAdapter
import platform.PlatformPresenter
import platform.PlatformView
import platform.SelectedPlatformEvent
import org.greenrobot.eventbus.Subscribe

class FilterPlatformActivity : BaseActivity(), PlatformView {

    companion object {
    }

    /**
     * Platform handed in by the caller. It is the fixed reference point for onSelectPlatform and
     * reset.
     */
    private var initialPlatform: PlatformData? = null

    /**
     * Begins equal to initialPlatform. It becomes null when the user deselects or resets, and that
     * null is what applySelection returns.
     */
    private var selectedPlatform: PlatformData? = null

    private lateinit var presenter: PlatformPresenter

    private var adapter: PlatformFilterAdapter? = null

    /**
     * Defaults to GAME. initArgs replaces it with the intent's type, and loadPlatforms passes it
     * to the presenter to pick which platforms to load.
     */
    private var platformType: PlatformType = PlatformType.GAME

    override fun getContentViewResource(): Int = R.layout.activity_filter_v3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Turned on before loading, so SelectedPlatformEvent posts reach onSelectPlatform.
        setEventBusEnabled(true)

        // initArgs comes first, so platformType is set before loadPlatforms uses it. initView
        // comes before loading, so the adapter exists when showPlatforms adds items.
        initArgs()
        initPresenter()
        initView()
        loadPlatforms()
    }

    override fun onDestroy() {
        setEventBusEnabled(false)
        // The presenter is detached before super.onDestroy, so it no longer holds this activity as
        // its view.
        presenter.doDetachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_reset -> {
                if (initialPlatform != null || selectedPlatform != null) {
                    selectedPlatform = null
                    adapter?.deselectOthers()
                    // Example: with an incoming platform, reset makes Apply available so a cleared
                    // filter can be sent back. Without one, nothing changed, so Apply stays
                    // disabled.
                    setApplyButtonEnabled(initialPlatform != null)
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Clearing before inflating keeps the menu to a single copy of its items each time it is
        // prepared.
        menu?.clear()
        menuInflater.inflate(R.menu.menu_filter_v3, menu)
        return super.onPrepareOptionsMenu(menu)
    }

    // Apply is only enabled when the selection differs from the initial platform
    @Subscribe
    fun onSelectPlatform(data: SelectedPlatformEvent) {
        // With incoming id 3: selecting 8 enables Apply, deselecting 3 enables it, and reselecting
        // 3 disables it again. If no platform came in, a selection enables Apply and a deselection
        // disables it.
        setApplyButtonEnabled((data.platform.isSelected && initialPlatform?.platformId != data.platform.platformId)
                || (!data.platform.isSelected && initialPlatform?.platformId == data.platform.platformId))
        selectedPlatform = if (data.platform.isSelected) data.platform else null
    }

    override fun showPlatforms(platforms: List<PlatformData>) {
        listFilter.fadeIn()
        adapter?.addAll(platforms)
        // Items are added first, so the adapter can find the incoming platform and mark it
        // selected by its id.
        bindInitialPlatform()
    }

    override fun showEmpty() {
        listFilter.fadeOut()
        setApplyButtonEnabled(false)

        textFilterEmpty.apply {
            fadeIn()
            text = ContentHelper.getTranslation("filter_message_platform_empty")
        }
    }

    override fun showError(message: String?) {
        listFilter.fadeOut()
        setApplyButtonEnabled(false)

        textFilterEmpty.apply {
            fadeIn()
            text = ContentHelper.getTranslation("error_something_tap_to_retry")

            // Tapping the error text reloads with the same platformType.
            setOnClickListener {
                retryLoad(it)
            }
        }
    }

    override fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            textFilterEmpty.fadeOut()
            listFilter.fadeOut()
            shimmerFilter.fadeIn()
            // Apply stays disabled after loading until a selection event or reset re-enables it.
            setApplyButtonEnabled(false)
        } else {
            shimmerFilter.fadeOut()
        }
    }

    private fun initRecyclerView() {
        adapter = PlatformFilterAdapter().also {
            listFilter.apply {
                layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(
                        context = context,
                        reverseLayout = false
                )
                adapter = it
            }
        }
    }

    private fun initPresenter() {
        presenter = PlatformPresenter().also {
            it.doAttachView(this)
        }
    }

    private fun bindInitialPlatform() {
        initialPlatform?.let {
            adapter?.toggleById(it)

        }
    }

    private fun initApplyButton() {
        buttonFilterApply.setOnClickListener {
            applySelection(it)
        }
    }

    private fun setApplyButtonEnabled(isEnabled: Boolean) {
        buttonFilterApply.isEnabled = isEnabled

        if (isEnabled) {
            buttonFilterApply.alpha = 1.0f
        } else {
            // The disabled state is also shown by dropping the button to 30% opacity.
            buttonFilterApply.alpha = 0.3f
        }
    }

    private fun initArgs() {
        intent?.also {
            // The type is read from a separate extra key and cast directly to PlatformType.
            platformType = it.getSerializableExtra("id.co.obrolia.extra_platform_type") as PlatformType
            initialPlatform = it.getParcelableExtra("id.co.obrolia.extra_platform_data")
            // The same key is used for the result in applySelection, so the caller reads input and
            // output the same way.
            selectedPlatform = it.getParcelableExtra("id.co.obrolia.extra_platform_data")
        }
    }

    private fun initToolbar() {
        showNavigationBackButton()
        changeTitleAppBarText(ContentHelper.getTranslation("filter_label_platform"))
    }

    private fun initView() {
        initToolbar()
        initRecyclerView()
        initApplyButton()

        // This screen hides the layout's fieldFilter.
        fieldFilter.fadeOut()
    }

    private fun retryLoad(it: View?) {
        loadPlatforms()
    }

    private fun applySelection(it: View) {
        val resultData = Intent()

        // A null here tells the caller the platform filter was cleared.
        resultData.putExtra("id.co.obrolia.extra_platform_data", selectedPlatform)

        setResult(Activity.RESULT_OK, resultData)

        finish()
    }

    private fun loadPlatforms() {
        presenter.loadPlatforms(platformType)
    }
}
