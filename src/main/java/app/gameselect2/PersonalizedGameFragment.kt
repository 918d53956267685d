/*
 * Shows a two-column grid of games that can be searched, paged by scrolling, selected and then
 * submitted. onViewCreated wires up the presenter, adapter, scroll listener, search box and
 * buttons, then loads the first page, and the presenter answers through showGames or showEmpty. A
 * Timer debounces typing into a fresh first-page search. The scroll listener asks for the next
 * page only after the previous page has been shown, which the dataLoaded flag tracks. On continue,
 * the selected game ids go to the presenter, and each SelectedGameEvent decides whether the
 * continue button can be used.
 */
package app.gameselect2

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import android.widget.ScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import app.common.toast.ToastHelper
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.constants.ToastType
import id.co.obrolia.helper.custom_view.TranslationEditText
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.game.GameData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Timer
import java.util.TimerTask

class PersonalizedGameFragment : BaseFragment(), PersonalizedGameView {

    /**
     * Runs on the Timer's background thread, so the paging, adapter and view work is posted to the
     * UI thread.
     */
    inner class SearchTask(private val editable: Editable) : TimerTask() {
        override fun run() {
            activity?.runOnUiThread {
                // Resetting to the first page makes loadGames clear the grid and show the shimmer
                // before the new query runs.
                presenterImpl.resetPage()
                applySearch(editable)
            }
            // After a task has run, later searches wait 700 ms instead of the initial 750. This
            // also undoes the zero delay that clearSearch sets.
            searchDelay = 700
        }

        private fun applySearch(editable: Editable) {
            // Keeping the query in searchQuery lets loadNextPage go on filtering the pages that
            // follow with the same text.
            searchQuery = editable.toString()
            loadGames(searchQuery)
        }
    }

    inner class ScrollLoadListener(view: View) : EndlessScrollListener(view as RecyclerView) {
        override fun onLoadMore(currentPage: Long, totalItemsCount: Long) {
            checkLoadMore(currentPage, totalItemsCount)
        }

        /**
         * Reports the presenter's last-page flag, which updatePagination sets once the current
         * page reaches the total.
         */
        override fun isLastPage2() = presenterImpl.isLastPage()

        fun checkLoadMore(currentPage: Long, totalItemsCount: Long) {
            // Request the next page only once the previous one has been shown
            if (dataLoaded) {
                // Cleared at once, so scroll callbacks that arrive before showGames sets it true
                // again cannot queue a second request.
                dataLoaded = false

                // The request is posted 500 ms later on the looper of the thread that called this.
                Handler().apply {
                    postDelayed(
                        Runnable {
                            this@ScrollLoadListener.loadNextPage()
                        },
                        500,
                    )
                }
            }
        }

        private fun loadNextPage() {
            presenterImpl.nextPage()
            // An empty stored query is passed as null, while a non-empty one keeps filtering the
            // following pages.
            loadGames(searchQuery?.takeIf { it.isNotEmpty() })
        }
    }

    private lateinit var personalizedGameAdapter: GameSelectAdapter

    /**
     * Last text taken from the search box, or null until a search task has run.
     */
    private var searchQuery: String? = null

    /**
     * True only between showGames finishing and the next scroll-triggered request. It starts
     * false, so no next page is requested before the first page arrives.
     */
    private var dataLoaded: Boolean = false

    private lateinit var presenterImpl: PersonalizedGamePresenter

    override fun getContentViewResource(): Int {
        return R.layout.fragment_v3_personalize_game
    }

    /**
     * In the two-span grid, items whose view type is 100 take one span, so two sit side by side.
     * Every other type, such as the 404 loading row added in updatePagination, fills the whole
     * row.
     */
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when (personalizedGameAdapter.getItemViewType(position)) {
                100 -> 1
                else -> 2
            }
        }
    }

    private fun initPresenter() {
        presenterImpl = PersonalizedGamePresenter()
        presenterImpl.doAttachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setEventBusEnabled(true)
        // The presenter must exist before the listeners and the first loadGames, because all of
        // them call into it.
        initPresenter()
        initAdapter()
        initScrollListener()
        initSearchField()
        initComponentClick()
        loadGames(searchQuery)
    }

    override fun onDestroyView() {
        // Cancelling stops a pending SearchTask, which would otherwise call loadGames and so
        // requireView after the view is gone.
        searchTimer.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenterImpl.doDetachView()
        // Cancelling a Timer that is already cancelled has no effect, so the repeat from
        // onDestroyView is harmless.
        searchTimer.cancel()
        super.onDestroy()
    }

    private fun initAdapter() {
        personalizedGameAdapter = GameSelectAdapter(requireContext())
        val arrangement = RecyclerViewHelper.createVerticalGridLayoutManager(requireContext(), 2, false).apply {
            spanSizeLookup = this@PersonalizedGameFragment.spanSizeLookup
        }
        requireView().findViewById<RecyclerView>(R.id.rvGames).apply {
            adapter = personalizedGameAdapter
            layoutManager = arrangement
        }
    }

    private fun loadGames(searchQuery: String?) {
        // A first-page load replaces the grid, so old items are cleared and the shimmer covers the
        // wait. Later pages append instead.
        if (presenterImpl.isFirstPage()) {
            personalizedGameAdapter.clear()
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLoadingView).visibility = View.VISIBLE
        }
        // Hidden on every request. showEmpty shows it again if the result has no games.
        view?.findViewById<ScrollView>(R.id.svLayoutEmptyState)?.visibility = View.GONE
        presenterImpl.searchGames(searchQuery)
    }

    override fun showGames(gameList: List<GameData>?, pagination: PaginationData?) {
        requireView().findViewById<ScrollView>(R.id.svLayoutEmptyState).visibility = View.GONE
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLoadingView).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rvGames).visibility = View.VISIBLE
        // The continue button stays hidden while the search box has focus.
        if (!requireView().findViewById<TranslationEditText>(R.id.edtSearch).hasFocus()) {
            requireView().findViewById<TranslationMaterialButton>(R.id.btnContinue).visibility = View.VISIBLE
        }
        // On later pages, the loading row that the previous updatePagination appended is removed
        // first, and then the new games are added after the existing ones.
        if (presenterImpl.isFirstPage() && gameList != null) {
            personalizedGameAdapter.addAll(gameList)
        } else {
            personalizedGameAdapter.removeLastIndex()
            personalizedGameAdapter.addMoreData(gameList)
        }
        updatePagination(pagination)
        // Set last, so the scroll listener may ask for more only once this page is in the adapter.
        dataLoaded = true
    }

    override fun showEmpty() {
        requireView().findViewById<ScrollView>(R.id.svLayoutEmptyState).visibility = View.VISIBLE
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLoadingView).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rvGames).visibility = View.GONE
        requireView().findViewById<TranslationMaterialButton>(R.id.btnContinue).visibility = View.GONE
    }

    /**
     * With currentPage 1 of totalPages 3, a loading row is appended for the next page. With 3 of
     * 3, the presenter is marked as being on its last page. A null pagination does neither.
     */
    private fun updatePagination(pagination: PaginationData?) {
        pagination?.let {
            if (it.currentPage < it.totalPages) {
                personalizedGameAdapter.addLoading(
                    GameData().apply {
                        itemViewType = 404
                    },
                )
            } else {
                presenterImpl.submitLastPage()
            }
        }
    }

    private fun clearSearch(view: View) {
        // A zero delay makes the text change caused by clear() run its search at once.
        searchDelay = 0
        requireView().findViewById<TranslationEditText>(R.id.edtSearch).text?.clear()
        // The view here is the close button that was clicked.
        view.visibility = View.GONE
    }

    private fun onContinueClicked(view: View) {
        submitSelectedGames()
    }

    private fun submitSelectedGames() {
        // The adapter joins the ids of the selected games into one string for the request.
        presenterImpl.submitPreferred(personalizedGameAdapter.joinSelectedIds())
    }

    /**
     * Replaced on every keystroke, because a cancelled Timer cannot schedule new tasks.
     */
    private var searchTimer = Timer()
    /**
     * Milliseconds to wait after the last edit. It is 750 at first, 700 after any search task has
     * run, and 0 just after the close button clears the text.
     */
    private var searchDelay: Long = 750

    private fun initSearchField() {
        requireView().findViewById<TranslationEditText>(R.id.edtSearch).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(editable: Editable) {
                    if (editable.isNotEmpty()) {
                        requireView().findViewById<ImageButton>(R.id.btnClose).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<ImageButton>(R.id.btnClose).visibility = View.GONE
                    }
                    // Dropping the pending task and rescheduling means a search runs only when no
                    // further edit arrives within the delay.
                    searchTimer.cancel()
                    searchTimer = Timer()
                    searchTimer.schedule(
                        SearchTask(editable),
                        searchDelay,
                    )
                }
            },
        )
    }

    private fun initScrollListener() {
        // The RecyclerView itself is passed, and ScrollLoadListener casts it back.
        val layoutManager = requireView().findViewById<View>(R.id.rvGames)
        requireView().findViewById<RecyclerView>(R.id.rvGames).addOnScrollListener(ScrollLoadListener(layoutManager))
    }

    private fun initComponentClick() {
        requireView().findViewById<ImageButton>(R.id.btnClose).setOnClickListener { clearSearch(it) }
        requireView().findViewById<TranslationMaterialButton>(R.id.btnContinue).setOnClickListener { onContinueClicked(it) }
    }

    /**
     * The overlay belongs to the hosting activity, so this cast fails if that activity is not a
     * BaseActivity.
     */
    override fun showLoading(isLoading: Boolean) {
        (activity as BaseActivity).toggleLoadingView(isLoading)
    }

    override fun showError(message: String?) {
        ToastHelper.showToast(activity, ToastType.ERROR, message)
    }

    override fun showPreferredSuccess() {
        // Other EventBus subscribers learn that the selection was saved.
        EventBus.getDefault().post(PreferredPostedEvent())
    }

    @Subscribe
    fun onGameSelected(event: SelectedGameEvent) {
        // Any selection enables continue at full opacity. With zero selected, the button is
        // disabled and dimmed to 0.3.
        if (event.selectedCount > 0) {
            requireView().findViewById<TranslationMaterialButton>(R.id.btnContinue).apply {
                isEnabled = true
                alpha = 1f
            }
        } else {
            requireView().findViewById<TranslationMaterialButton>(R.id.btnContinue).apply {
                isEnabled = false
                alpha = 0.3f
            }
        }
    }
}
