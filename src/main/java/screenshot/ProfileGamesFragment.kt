/*
 * Shows a profile's game list in a paginated RecyclerView driven by ProfileGamesPresenter, which
 * calls back onLoading, showGames or showError. After each page, updatePaginationState does one of
 * two things: it appends a 404-typed loading row and sets pendingLoadMore, or it marks the last
 * page. The scroll listener consumes that flag and fetches the next page after a short delay.
 * Pull-to-refresh clears the adapter, resets the presenter's page and fetches again.
 */
package screenshot

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ViewFlipper
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.peldavik.chat.app.ui.activities.BlockedUsersActivity
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.CredentialManager
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.helper.view.setFaded
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.game_info.GameInfoData
import id.co.obrolia.R.id as ViewIds

class ProfileGamesFragment : BaseFragment(), ProfileGamesView {

    /**
     * Set only after a page that has more pages after it. The scroll listener clears it before
     * scheduling a load, so each loaded page triggers at most one further request.
     */
    private var pendingLoadMore = false
    private lateinit var presenter: ProfileGamesPresenter
    private var adapter: ProfileGamesAdapter? = null
    private var isFriend: Boolean = false
    private var friendId: String? = null
    /**
     * Created on first use by ensureCredentialManager.
     */
    private var credentialManagerV2: CredentialManager? = null

    override fun getContentViewResource() = R.layout.fragment_v3_profile_game

    /**
     * Order matters here. fetchGameList reads isFriend and friendId and calls the presenter, so
     * initArgs and initPresenter must run first. The adapter must also exist before showGames can
     * add rows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Init refresh layout.
        initSwipeRefreshLayout()
        // Init arguments.
        initArgs()
        // Init presenter & view contract.
        initPresenter()
        // Init adapter.
        initAdapter()
        // Init pagination scroll listener.
        initPaginationScrollListener()
        // Fetch game info list.
        fetchGameList()
    }

    override fun onRefresh() {
        super.onRefresh()

        resetAndReload()
    }

    private fun initPaginationScrollListener() {

        val rvGames = requireView().findViewById<RecyclerView>(ViewIds.rvGames)

        rvGames.addOnScrollListener(PaginationScrollListener(this, rvGames))
    }

    /**
     * Holds the fragment so it can read and clear pendingLoadMore and reach the presenter.
     */
    private class PaginationScrollListener(
        private val fragment: ProfileGamesFragment,
        view: View?
    ) : EndlessScrollListener(view as RecyclerView?) {

        override fun onLoadMore(
            page: Long?,
            totalItemsCount: Long?
        ) {
            // Acts only when a loading row was appended. Clearing the flag first stops repeated
            // onLoadMore calls during the wait from queueing extra loads.
            if (fragment.pendingLoadMore) {
                fragment.pendingLoadMore = false

                val handler = Handler()

                // Waits 500 ms before requesting the next page.
                handler.postDelayed({
                        loadNextPage(fragment)
                }, 500)
            }
        }

        companion object {

            /**
             * Advances the presenter's page before the request is made.
             */
            private fun loadNextPage(fragment: ProfileGamesFragment) {
                fragment.presenter.nextPage()  // bump page
                fragment.fetchGameList()
            }
        }

        /**
         * Reports the state that updatePaginationState sets through submitLastPage.
         */
        override fun isLastPage2(): Boolean {

            return fragment.presenter.isLastPage()
        }
    }

    /**
     * While loading, the list and the error text fade out. The shimmer follows isLoading both
     * ways. When loading ends, nothing here shows the list again; showGames or showError does
     * that.
     */
    override fun onLoading(isLoading: Boolean) {

        if (isLoading) {
            // Make this view invisible.
            (
                requireView().findViewById<RecyclerView>(ViewIds.rvGames)
            ).fadeOut()

            (
                requireView().findViewById<TranslationTextView>(ViewIds.tvError)
            ).fadeOut()
        }

        // Switch shimmer state based on loading state.
        (
            requireView().findViewById<View>(ViewIds.shimmerGames)
        ).setFaded(isLoading)
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    /**
     * On the first page the list is added as it is. On later pages, removeLastIndex drops the
     * loading row added by updatePaginationState before the new items are appended. For example,
     * with 3 pages: page 1 adds items and a loader, page 2 swaps the loader for items and a new
     * loader, and page 3 swaps the loader for items and marks the last page.
     */
    override fun showGames(list: List<GameInfoData?>?, pagination: PaginationData?) {

        (
            requireView().findViewById<View>(ViewIds.layoutEmptyState)
        ).fadeOut()

        (
            requireView().findViewById<RecyclerView>(ViewIds.rvGames)
        ).fadeIn()

        if (presenter.isFirstPage()) {

            adapter?.addAll(list)
        } else {

            adapter?.removeLastIndex()
            adapter?.addMoreData(list)
        }

        // Call after adapter update.
        updatePaginationState(pagination)
    }

    /**
     * Shows the empty-state layout and hides the list, and leaves the adapter's content as it is.
     */
    override fun showError() {

        (
            requireView().findViewById<View>(ViewIds.layoutEmptyState)
        ).fadeIn()

        (
            requireView().findViewById<RecyclerView>(ViewIds.rvGames)
        ).fadeOut()

    }

    /**
     * Checks the session on every call, so a login or logout changes which request the presenter
     * makes.
     */
    private fun fetchGameList() {

        val hasCredential = hasCredential()

        presenter.requestGameList(
            hasCredential = hasCredential,
            isFriend,
            friendId
        )
    }

    private fun hasCredential(): Boolean {

        ensureCredentialManager()

        return credentialManagerV2!!.hasValidSession()
    }

    private fun ensureCredentialManager() {

        if (credentialManagerV2 == null) {

            credentialManagerV2 = CredentialManager(activity)
        }
    }

    /**
     * A null pagination does nothing, so no loader is added and no last page is marked. For
     * example, currentPage 2 of totalPages 3 adds a loader, while 3 of 3 calls submitLastPage.
     */
    private fun updatePaginationState(pagination: PaginationData?) =
        pagination?.apply {

            if (this.currentPage < this.totalPages) {
                // ProfileGamesAdapter renders an item with viewType 404 as the load-more layout.
                adapter?.addLoading(GameInfoData().apply { viewType = 404 })
                this@ProfileGamesFragment.pendingLoadMore = true

            } else {
                this@ProfileGamesFragment.presenter.submitLastPage()
            }
        }

    private fun initPresenter() {
        this.presenter = ProfileGamesPresenter()
        // The view is attached here and detached in onDestroy.
        this.presenter.doAttachView(this)
    }

    private fun initArgs() {

        this.arguments?.apply {

            // The keys match those written by create(). Missing keys give false and null.
            isFriend = getBoolean("id.co.obrolia.extra_is_friend")
            friendId = getString("id.co.obrolia.extra_friend_id")
        }
    }

    private fun initAdapter() {

        val adapter = ProfileGamesAdapter()

        val rvGames = requireView().findViewById<RecyclerView>(ViewIds.rvGames)

        rvGames.adapter = adapter

        rvGames.layoutManager =
            RecyclerViewHelper.createVerticalLinearLayoutManager(
                requireContext(),
                false
            )

        this.adapter = adapter
    }

    /**
     * The adapter is cleared first so that the first-page response in showGames adds to an empty
     * list.
     */
    private fun resetAndReload() {

        // Clear the adapter.
        adapter?.clear()

        // Reset pagination current page and load initial data.
        presenter.resetPage()

        // Load initial game list data
        fetchGameList()
    }

    /**
     * Detaches before super so the presenter stops calling this fragment.
     */
    override fun onDestroy() {

        // Detach view from presenter.
        presenter.doDetachView()

        super.onDestroy()
    }

    /**
     * Flips the ViewFlipper to child 0 and sets visibility right away, without fades. When the
     * adapter is null, both the empty state and the list end up GONE.
     */
    fun updateVisibility() {

        view?.findViewById<ViewFlipper>(ViewIds.vf_profile_games)?.displayedChild = 0
        view?.findViewById<View>(ViewIds.layoutEmptyState)?.visibility = if
                (adapter?.isEmpty() == true) View.VISIBLE else View.GONE

        view?.findViewById<RecyclerView>(ViewIds.rvGames)?.visibility = if
                (adapter?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }

    /**
     * Makes the same view changes as showError.
     */
    fun showEmptyState() {

        (
            requireView().findViewById<View>(ViewIds.layoutEmptyState)
        ).fadeIn()

        (
            requireView().findViewById<RecyclerView>(ViewIds.rvGames)
        ).fadeOut()
    }

    /**
     * Flips to child 1. The button goes back when isBlocked is true. When it is false or null, the
     * button opens BlockedUsersActivity.
     */
    fun showBlockedUsersState(
        isBlocked:Boolean? = false
    ) {

        view?.findViewById<ViewFlipper>(ViewIds.vf_profile_games)?.displayedChild = 1
        view?.findViewById<MaterialButton>(R.id.btn_blocked_list)?.apply {

            setOnClickListener {

                if (isBlocked == true) {
                    requireActivity().onBackPressed()
                } else {

                    val blockedIntent = Intent(
                        requireActivity() ,
                        BlockedUsersActivity::class.java
                    )

                    requireActivity().startActivity(blockedIntent)
                }
            }
        }
    }

    companion object  {

        /**
         * Writes the same argument keys that initArgs reads.
         */
        fun create(
            isFriend: Boolean,
            friendId: String?
        ): ProfileGamesFragment {

            return ProfileGamesFragment().apply {

                arguments = bundleOf(
                    "id.co.obrolia.extra_is_friend" to isFriend,
                    "id.co.obrolia.extra_friend_id" to friendId
                )
            }
        }
    }
}
