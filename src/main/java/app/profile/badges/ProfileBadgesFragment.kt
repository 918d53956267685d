/*
 * Shows the user's own badges or a friend's badges in a two-column grid. onViewCreated reads the
 * arguments, attaches a BadgePresenter, installs the adapter and starts the first fetch. After
 * that, the presenter drives the screen through the BadgeView methods, which toggle the shimmer,
 * the list and the error text. Pull-to-refresh clears the adapter, resets the presenter's page and
 * fetches again. A ViewFlipper switches between the list (child 0) and a blocked-users panel
 * (child 1).
 */
package app.profile.badges

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import com.google.android.material.button.MaterialButton
import com.peldavik.chat.app.ui.activities.BlockedUsersActivity
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.CredentialManager
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.helper.view.setFaded
import id.co.obrolia.model.profile_badge.UserBadgeData

class ProfileBadgesFragment : BaseFragment(), BadgeView {

    companion object {
        private const val ARGS_IS_FRIEND = "id.co.obrolia.extra_is_friend"
        private const val ARGS_FRIEND_ID = "id.co.obrolia.extra_friend_id"

        /**
         * The values are stored in the arguments bundle so they survive when the fragment is
         * re-created, and initArgs reads them back.
         */
        fun newInstance(isFriend: Boolean, friendId: String?) = ProfileBadgesFragment().apply {
            arguments = bundleOf(ARGS_IS_FRIEND to isFriend, ARGS_FRIEND_ID to friendId)
        }
    }

    private var isFriend = false
    private var friendId: String? = null
    private var credentialManager: CredentialManager? = null
    private lateinit var presenter: BadgePresenter
    private var badges: List<UserBadgeData>? = emptyList()
    private var adapter: BadgeAdapter? = null

    private fun ensureCredentialManager() {
        if (credentialManager == null) {
            credentialManager = CredentialManager(activity)
        }
    }

    /**
     * The CredentialManager is created from the current activity on first use. Its session check
     * decides which friend request the presenter runs.
     */
    private fun isCredentialValid(): Boolean {
        ensureCredentialManager()
        return credentialManager!!.hasValidSession()
    }

    private fun reload() {
        // bersihkan adapter
        adapter?.clear()

        // reset halaman
        presenter.resetPage()

        // fetch data baru
        loadBadges()
    }

    private fun onBlockedClick(isBlockedVisible: Boolean?, view: View) {
        // When the blocked list is already showing, the button acts as back; otherwise it opens
        // BlockedUsersActivity.
        if (isBlockedVisible == true) {
            requireActivity().onBackPressed()
        } else {
            requireActivity().startActivity(Intent(requireActivity(), BlockedUsersActivity::class.java))
        }
    }

    private fun initAdapter() {
        val adapterView = BadgeAdapter()
        val rvBadges = requireView().findViewById<RecyclerView>(ViewIds.rvBadges)
        rvBadges.adapter = adapterView
        // The span count of 2 matches the adapter's even/odd margin pattern.
        rvBadges.layoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(requireContext(), 2, false)
        adapter = adapterView
    }

    private fun initArgs() {
        val args = arguments

        if (args != null) {
            isFriend = args.getBoolean(ARGS_IS_FRIEND)
            friendId = args.getString(ARGS_FRIEND_ID)
        }
    }

    private fun initPresenter() {
        presenter = BadgePresenter()
        presenter.doAttachView(this)
    }

    private fun loadBadges() {
        presenter.fetchBadges(isCredentialValid(), isFriend, friendId)
    }

    /**
     * Sets badgeName to empty on each cached badge. addAll then receives those same objects, so
     * every cell binds in its locked look.
     */
    fun refreshAdapter() {
        val data = mutableListOf<UserBadgeData>()
        for (d in this.badges.orEmpty()) {
            d.badgeName = ""
            data.add(d)
        }

        this.adapter?.clear()
        this.adapter?.addAll(this.badges)
    }

    fun setupBlockedButton(isBlockedVisible: Boolean? = false) {
        // The listener captures the isBlockedVisible value passed to this call.
        view?.findViewById<ViewFlipper>(ViewIds.vf_profile_badge)?.displayedChild = 1
        view?.findViewById<MaterialButton>(R.id.btn_blocked_list)?.setOnClickListener {
            onBlockedClick(isBlockedVisible, it)
        }
    }

    fun showBadgeList() {
        view?.findViewById<ViewFlipper>(ViewIds.vf_profile_badge)?.displayedChild = 0

        // The adapter is cleared first so the cached list is not appended a second time.
        this.adapter?.clear()
        this.adapter?.addAll(this.badges)
    }

    override fun getContentViewResource() = R.layout.fragment_v3_profile_badges

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The presenter is detached before the view goes away, so later callbacks find no view
        // instead of reaching requireView.
        presenter.doDetachView()
        super.onDestroyView()
    }

    override fun onLoading(isLoading: Boolean) {
        // Loading hides the list and the error text. When loading ends, the list is not shown
        // here; showBadges or showError shows the result.
        if (isLoading) {
            requireView().findViewById<RecyclerView>(ViewIds.rvBadges).fadeOut()
            requireView().findViewById<TranslationTextView>(ViewIds.tvError).fadeOut()
        }
        requireView().findViewById<View>(ViewIds.shimmerBadges).setFaded(isLoading)
    }

    override fun onRefresh() {
        super.onRefresh()
        reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSwipeRefreshLayout()
        // initArgs must run before loadBadges so that isFriend and friendId are already set.
        initArgs()
        initPresenter()
        initAdapter()

        loadBadges()
    }

    override fun showBadges(badges: List<UserBadgeData>?) {
        requireView().findViewById<RecyclerView>(ViewIds.rvBadges).fadeIn()
        // The list is cached for showBadgeList and refreshAdapter. New items are appended to the
        // adapter, which is why reload clears it first.
        this.badges = badges
        this.adapter?.addAll(badges)
    }

    override fun hideBadges() {
        requireView().findViewById<RecyclerView>(ViewIds.rvBadges).fadeOut()
    }

    override fun showError() {
        requireView().findViewById<TranslationTextView>(ViewIds.tvError).fadeIn()
    }
}
