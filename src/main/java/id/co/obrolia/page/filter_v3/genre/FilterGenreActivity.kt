/*
 * Lets the user pick a single genre as a filter and hands that choice back to the calling screen
 * as an activity result. The starting genre comes from the launching intent, and GenrePresenter
 * loads the list and reports back through showLoading, showGenres, showEmpty or showError.
 * GenreHolder events from EventBus reach onSelectGenre, which updates selectedGenre and decides
 * whether Apply is usable. The reset menu item clears the choice. Apply puts selectedGenre into
 * the result intent and closes the activity.
 */
package id.co.obrolia.page.filter_v3.genre

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.genre.filter.GenreFilterAdapter
import app.genre.filter.GenreHolder
import app.genre.filter.GenrePresenter
import app.genre.filter.GenreView
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.genre_v3.GenreData
import kotlinx.android.synthetic.main.activity_filter_v3.*
import org.greenrobot.eventbus.Subscribe

class FilterGenreActivity : BaseActivity(), GenreView {

    companion object {

    }

    /**
     * Genre the caller passed in. Nothing here reassigns it after initArgs, so it stays the
     * baseline that onSelectGenre and reset compare against.
     */
    private var initialGenre: GenreData? = null

    /**
     * Starts equal to the incoming genre. A null value means "no genre", and applySelection sends
     * that null back to the caller.
     */
    private var selectedGenre: GenreData? = null

    private lateinit var presenter: GenrePresenter

    /**
     * Null until initRecyclerView runs. Its calls use safe calls, so anything that reaches it
     * earlier is silently skipped.
     */
    private var adapter: GenreFilterAdapter? = null

    override fun getContentViewResource(): Int = R.layout.activity_filter_v3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enabled before any loading starts, so GenreHolder events reach onSelectGenre as soon as
        // the list is shown.
        setEventBusEnabled(true)

        // initArgs must run before loading, because bindInitialGenre reads initialGenre once the
        // genres arrive. initPresenter must run before loadGenres, because presenter is lateinit.
        initArgs()
        initPresenter()
        initView()
        loadGenres()
    }

    override fun onDestroy() {
        setEventBusEnabled(false)
        // Detaching before super.onDestroy stops the presenter from calling view methods on a
        // destroyed activity.
        presenter.doDetachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_reset -> {
                // Does nothing when there was never a genre, since there is nothing to clear.
                if (initialGenre != null || selectedGenre != null) {
                    selectedGenre = null
                    adapter?.deselectOthers()
                    // Clearing the choice only counts as a change if the caller supplied a genre.
                    // With initial genre 5, reset enables Apply so the caller gets null back. With
                    // no initial genre, Apply stays disabled.
                    setApplyButtonEnabled(initialGenre != null)
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The menu is cleared before inflating, so repeated prepare calls do not stack duplicate
        // items.
        menu?.clear()
        menuInflater.inflate(R.menu.menu_filter_v3, menu)
        return super.onPrepareOptionsMenu(menu)
    }

    // Apply is only enabled when the selection differs from the initial genre
    @Subscribe
    fun onSelectGenre(data: GenreHolder) {
        // With initial id 5: selecting 7 enables Apply, deselecting 5 enables Apply, and selecting
        // 5 again disables it. With no initial genre, any selection enables Apply and any
        // deselection disables it.
        setApplyButtonEnabled((data.data.isSelected && initialGenre?.genreId != data.data.genreId)
                || (!data.data.isSelected && initialGenre?.genreId == data.data.genreId))
        selectedGenre = if (data.data.isSelected) data.data else null
    }

    override fun showGenres(genres: List<GenreData>) {
        textFilterEmpty.fadeOut()
        listFilter.fadeIn()
        adapter?.addAll(genres)
        // Runs after addAll, so the adapter already holds the items the initial genre has to be
        // matched against.
        bindInitialGenre()
    }

    override fun showEmpty() {
        listFilter.fadeOut()
        setApplyButtonEnabled(false)

        textFilterEmpty.apply {
            fadeIn()
            text = ContentHelper.getTranslation("filter_message_genre_empty")
        }
    }

    override fun showError(message: String) {
        listFilter.fadeOut()
        setApplyButtonEnabled(false)

        textFilterEmpty.apply {
            fadeIn()
            text = ContentHelper.getTranslation("error_something_tap_to_retry")

            // The empty-state text becomes the retry target and reruns the same load that onCreate
            // started.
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
            // Apply is disabled while loading. Only a later selection event or a reset turns it
            // back on.
            setApplyButtonEnabled(false)
        } else {
            shimmerFilter.fadeOut()
        }
    }

    private fun initRecyclerView() {
        adapter = GenreFilterAdapter().also {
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
        presenter = GenrePresenter().also {
            it.doAttachView(this)
        }
    }

    private fun bindInitialGenre() {
        initialGenre?.let {
            adapter?.toggleGenre(it)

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
            // Besides disabling the button, it is dimmed to 30% opacity as a visible cue.
            buttonFilterApply.alpha = 0.3f
        }
    }

    private fun initArgs() {
        intent?.also {
            // The same extra key is read again for selectedGenre and written by applySelection, so
            // input and result share one key.
            initialGenre = it.getParcelableExtra("id.co.obrolia.extra_genre_data")
            selectedGenre = it.getParcelableExtra("id.co.obrolia.extra_genre_data")
        }
    }

    private fun initToolbar() {
        showNavigationBackButton()
        changeTitleAppBarText(ContentHelper.getTranslation("filter_label_genre"))
    }

    private fun initView() {
        initToolbar()
        initRecyclerView()
        initApplyButton()

        // The shared filter layout's fieldFilter is hidden on this screen.
        fieldFilter.fadeOut()
    }

    private fun retryLoad(it: View?) {
        loadGenres()
    }

    private fun applySelection(it: View) {
        val resultData = Intent()

        // selectedGenre may be null here, which tells the caller the genre filter was cleared.
        resultData.putExtra("id.co.obrolia.extra_genre_data", selectedGenre)

        setResult(Activity.RESULT_OK, resultData)

        finish()
    }

    private fun loadGenres(keywordSearch: String = "") {
        presenter.loadGenres(keywordSearch)
    }
}
