/*
 * Shows the paged list of users who reacted to a post, optionally filtered by one emoji, and opens
 * a post action sheet or a profile when a row is tapped. onCreate reads the newInstance arguments
 * into postId and params, then onViewCreated wires the RecyclerView and asks UserReactionPresenter
 * for the first page. Each scroll to the end asks again with the same params. Pages arrive in
 * onSuccessGetUserReactionList and build up in userReactionList, and EventBus events either drop a
 * creator's rows or replay a tap held back while logged out.
 */
package com.peldavik.forum.app.ui.fragments.reaction

import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldavik.forum.ForumApplication
import com.peldavik.forum.R
import com.peldavik.forum.app.infrastructures.events.PostEventForbiden
import com.peldavik.forum.app.infrastructures.events.RefreshUserReactionEvent
import app.format.registerSafely
import com.peldavik.forum.app.misc.extension.toast
import app.format.unregisterSafely
import com.peldavik.forum.app.ui.activities.reaction.ReactionActivity
import com.peldavik.forum.app.ui.adapters.UserReactionAdapter
import com.peldavik.forum.app.ui.base.BaseFragment
import com.peldavik.forum.app.ui.dialog.sheet.postaction.PostActionBottomSheet
import com.peldavik.forum.domain.entity.common.Creator
import com.peldavik.forum.domain.entity.common.Error
import com.peldavik.forum.domain.entity.reaction.Reaction
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UserReactionFragment : BaseFragment(R.layout.fragment_user_reaction),
        UserReactionView.View, PostActionBottomSheet.PostActionListener,
        PostActionBottomSheet.PostActionForReactionListener {

    /**
     * Emoji id of the last tapped reaction, used for the tab update in onForbidenEvent when no
     * emoji argument was given.
     */
    private var emojiIdSelected: String? = null
    var postId: String? = null
    /**
     * Reaction tapped while logged out, kept so refreshUserReactionData can replay the tap when
     * the refresh event arrives.
     */
    private var preUserData: Reaction? = null
    internal val presenter: UserReactionView.Presenter by lazy { UserReactionPresenter(this) }
    private val userReactionAdapter: UserReactionAdapter by lazy { UserReactionAdapter(this::onCLickItem, this::onClickProfile) }
    private val postActionSheet: PostActionBottomSheet by lazy { PostActionBottomSheet.newInstance(this, this) }

    internal val params = mutableMapOf<String, String>()
    /**
     * Holds every page received so far, in arrival order; the adapter is first given this same
     * list, so later appends only need a range notification.
     */
    internal val userReactionList = mutableListOf<Reaction>()

    companion object {
        fun newInstance(postId: String? = null, emojiId: String? = null): UserReactionFragment {
            val fragment = UserReactionFragment()
            val bundle = Bundle()
            postId?.let {

                bundle.putString(ARG_POST_ID, it)
            }
            emojiId?.let { bundle.putString(ARG_EMOJI_ID, it) }

            fragment.arguments = bundle
            return fragment
        }

        private const val ARG_POST_ID = "post_id"
        private const val ARG_EMOJI_ID = ""
    }


    private fun initAdapter() {

        val manager = LinearLayoutManager(requireActivity())

        requireView().findViewById<RecyclerView>(R.id.rv_post_reaction).also {
            it.adapter = userReactionAdapter
            it.layoutManager = manager
            it.setHasFixedSize(true)
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Asks for the next page when the last row is fully visible and at least 10
                    // rows are loaded; repeated scroll callbacks are stopped by the presenter's
                    // loading flag and its end-of-list marker.
                    if (manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1 &&
                            userReactionList.size >= 10) {
                        postId?.let { postId ->
                            presenter.onGetUserReactionList(postId, params)
                        }

                    }
                }
            })
        }
    }

    /**
     * Remembers the emoji, and while logged out also stores the reaction for replay. A visible
     * sheet is dismissed first. The sheet is then shown unless a stored reaction belongs to the
     * current user; when no reaction is stored, that check passes.
     */
    internal fun onCLickItem(creatorId: Reaction) {
        emojiIdSelected = creatorId.emojis.id
        if (!hasLogin()) this.preUserData = creatorId
        if (postActionSheet.isVisible) {
            postActionSheet.dismiss()
        }
        if (!postActionSheet.isVisible && !(this.preUserData?.creator?.isMe ?: false)) {
            postActionSheet.setPostData(creatorId.toPost())
            postActionSheet.setShowSheetAction(6)
            postActionSheet.show(parentFragmentManager, postActionSheet.tag)
        }
    }

    internal fun onClickProfile(creatorId: Creator) {
        // Own profile goes through the authorized listener only when logged in; every other case,
        // including own profile while logged out, sends the creator as friend JSON to the
        // other-profile route.
        val creatorJson = Gson().toJson(creatorId.toFriend())
        if (creatorId.isMe && hasLogin()) {
            ForumApplication.forumConfig?.getAuthorizedListener()?.authorized(this@UserReactionFragment.requireContext(), "my_profile")
        } else {
            ForumApplication.forumConfig?.getAuthorizedListener()?.authorized(this@UserReactionFragment.requireContext(), "other_profile", creatorJson)
        }
    }

    /**
     * Clears preUserData before replaying the held tap, so the tap runs once per refresh;
     * onCLickItem stores it again only if the user is still logged out.
     */
    private fun refreshUserReactionData() {
        userReactionAdapter.notifyDataSetChanged()
        val pending = preUserData
        preUserData = null
        if (pending != null) onCLickItem(pending)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

            it.getString(ARG_POST_ID)?.let { postId ->
                this.postId = postId
            }

            // An empty emoji id adds no emoji_id parameter.
            it.getString(ARG_EMOJI_ID)?.let { value ->
                if (value.isNotEmpty()) this.params["emoji_id"] = value
            }

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroy()
        EventBus.getDefault().unregisterSafely(this)
    }

    override fun onForbidenEvent(userId: String) {
        // The cast requires the host to be ReactionActivity, and the emoji argument takes priority
        // over the last tapped emoji.
        val idEmojis = arguments?.getString(ARG_EMOJI_ID)
        if (idEmojis.isNullOrEmpty().not()) {
            (activity as ReactionActivity).updateTablayout(arguments?.getString(ARG_EMOJI_ID))
        } else {
            (activity as ReactionActivity).updateTablayout(emojiIdSelected)
        }
    }

    @Subscribe
    fun onPostEventForbiden(postEventForbiden: PostEventForbiden) {
        // Filters a copy of the adapter's current list and resubmits it without every row whose
        // creator dgId matches the event.
        val userReactionFiltered = userReactionAdapter.currentList.toMutableList()
        userReactionFiltered.removeAll { it.creator.dgId == postEventForbiden.dgId }
        userReactionAdapter.submitList(userReactionFiltered)
    }

    override fun onPrepare() {

        initAdapter()

        EventBus.getDefault().registerSafely(this)
        postId?.let {
            presenter.onGetUserReactionList(it, params)
        }
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().registerSafely(this)
    }

    override fun onSuccessGetUserReactionList(items: List<Reaction>) {
        userReactionList.addAll(items)
        requireView().findViewById<ViewFlipper>(R.id.vf_user_reaction)?.displayedChild = 1
        // While the adapter is empty, the whole list is submitted. Later pages only signal the
        // inserted range: for example, 10 rows held plus 10 new gives a range that starts at 10
        // with length 10.
        when {
            (userReactionAdapter.itemCount < 1) -> userReactionAdapter.submitList(userReactionList)
            else -> userReactionAdapter.notifyItemRangeInserted(userReactionList.size - items.size, items.size)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPrepare()
    }

    override fun onBookmarkAction(postId: String, value: Boolean) {

    }

    override fun onDeleteAction(id: String, value: Boolean) {

    }

    override fun onError(error: Error) {
        toast(error.message)
    }

    override fun onNeedLogin() {
        gotoLoginPage("extra_need_refreshed_user_reaction")
    }

    @Subscribe
    fun onRefreshedUserReactionEvent(event: RefreshUserReactionEvent) {
        // The refresh runs on the UI thread after a 50 ms delay rather than directly in the
        // subscriber.
        PeldavikAndroidUtil.runOnUIThread({ refreshUserReactionData() }, 50)
    }
}
