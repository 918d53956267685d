/*
 * Shows a bottom sheet of actions for a post, a comment or a reaction author: bookmark, delete,
 * report, add as friend and direct message. A caller gets it from newInstance, then calls
 * setShowSheetAction, setPostData and setCommentData before showing it. Each setter also writes
 * its value into the arguments bundle, so onCreate can restore it after recreation. onPrepare
 * wires the clicks, shows only the rows that fit showType and draws the bookmark state. Actions
 * pass through onCheckAuth to the presenter, whose callbacks update fields, the bundle and the two
 * view flippers and report results to PostActionListener.
 */
package com.peldavik.forum.app.ui.dialog.sheet.postaction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.peldavik.forum.ForumApplication
import com.peldavik.forum.R
import com.peldavik.forum.app.infrastructures.events.PostEventForbiden
import com.peldavik.forum.app.misc.extension.contextCompatGetColor
import com.peldavik.forum.app.misc.extension.contextCompatGetDrawable
import com.peldavik.forum.app.misc.extension.getStringRecource
import com.peldavik.forum.app.misc.extension.gone
import com.peldavik.forum.app.misc.extension.showAlertDialog
import com.peldavik.forum.app.misc.extension.visible
import com.peldavik.forum.app.ui.activities.forbiden.ForbidenActivity
import com.peldavik.forum.app.ui.base.BaseBottomSheet
import com.peldavik.forum.app.ui.dialog.sheet.report.ReportPostBottomSheet
import com.peldavik.forum.domain.entity.common.Creator
import com.peldavik.forum.domain.entity.common.Error
import com.peldavik.forum.domain.entity.comment.Comment
import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.friend.app.ui.bottomsheet.friend.FriendActionConfirmationBottomSheet
import com.peldavik.friend.domain.entity.friends.Friends
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class PostActionBottomSheet :
    BaseBottomSheet(R.layout.bottom_sheet_post_action), PostActionView.View,
    FriendActionConfirmationBottomSheet.FriendActionConfirmationListener {

    /**
     * Comes from newInstance, or from the host in onAttach after recreation. When neither sets it,
     * onCreate dismisses the sheet, because every action handler calls it unguarded.
     */
    private lateinit var listener: PostActionListener
    /**
     * Optional; only gotoForbidenPage reads it, through a safe call.
     */
    private var reactionListener: PostActionForReactionListener? = null
    /**
     * One report sheet, built on first use, serves both post and comment reports.
     * showingReportPostSheet and showingReportCommentSheet reconfigure it before each show and
     * skip the show while it is already added.
     */
    private val reportPostSheet by lazy { ReportPostBottomSheet.newInstance() }
    private var commentId: String? = null
    private var postId: String? = null
    private var dgId: String? = null
    private var friends: Friends? = null
    internal var creator: Creator? = null
    private var isBookmarked: Boolean = false
    /**
     * Blocks repeat taps on the direct message row while the blocked-user check runs.
     * onSuccessCheckBlockedUser and onResume clear it.
     */
    private var isSendPersonalChatClicked = false
    /**
     * Starts as ACTION_CARD_POST. initShowData has no branch of its own for that value, so it
     * takes the else branch and shows every post row.
     */
    private var showType: Int = 1

    internal lateinit var presenter: PostActionPresenter

    companion object {

        const val ACTION_CARD_POST = 1
        const val ACTION_CARD_MY_POST = 2
        const val ACTION_CARD_MY_COMMENT = 3
        const val ACTION_CARD_OTHER_COMMENT_IN_MY_POST = 4
        const val ACTION_CARD_OTHER_COMMENT_NOT_IN_MY_POST = 5
        const val ACTION_CARD_REACTION = 6
        const val ACTION_CARD_FRIEND_POST = 7
        const val ACTION_CARD_FEATURED_POST = 8
        private const val ARGS_SHOW_TYPE = "show_type"
        private const val ARGS_BOOKMARKED = "is_bookmarked"
        private const val ARGS_POST_ID = "post_id"
        private const val ARGS_CREATOR = "creator"
        private const val ARGS_COMMENT_ID = "comment_id"

        @JvmStatic
        fun newInstance(
            listener: PostActionListener,
            reactionListener: PostActionForReactionListener? = null
        ): PostActionBottomSheet {
            // The empty bundle must exist because the setters call requireArguments, which would
            // throw on a sheet without arguments.
            return PostActionBottomSheet().apply {
                this.listener = listener
                this.reactionListener = reactionListener
                arguments = Bundle()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A sheet the system recreated gets its listeners back from the screen that shows it, when
        // that screen is one.
        val host = parentFragment ?: activity
        // Runs only when no listener is set yet, so one passed to newInstance always wins. A host
        // that also implements PostActionForReactionListener becomes the reaction listener;
        // otherwise that stays null.
        if (!::listener.isInitialized && host is PostActionListener) {
            listener = host
            reactionListener = host as? PostActionForReactionListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated sheet takes back what it was given from its arguments. Without a listener it
        // closes.
        if (savedInstanceState != null) {
            // The state-loss variant is used because the sheet is being restored. The rest of
            // onCreate still runs, so the presenter exists even for a sheet that is closing.
            if (!::listener.isInitialized) dismissAllowingStateLoss()
            requireArguments().let {
                // The current showType is the default, so a sheet whose type was never set keeps
                // 1.
                showType = it.getInt(ARGS_SHOW_TYPE, showType)
                isBookmarked = it.getBoolean(ARGS_BOOKMARKED)
                postId = it.getString(ARGS_POST_ID)
                creator = it.getParcelable(ARGS_CREATOR)
                // dgId is not stored on its own; it is taken again from the restored creator, and
                // is null when there is no creator.
                dgId = creator?.dgId
                commentId = it.getString(ARGS_COMMENT_ID)
            }
        }
        // A new presenter is made on every onCreate; onDestroy releases it.
        presenter = PostActionPresenter(this)
    }

    override fun onResume() {
        super.onResume()
        // Clearing here lets the row work again when the user comes back from the chat screen or
        // from the login flow.
        isSendPersonalChatClicked = false
    }

    override fun onPrepare(view: View, savedInstanceState: Bundle?) {
        // initShowData needs showType already set and onChangeBookmark needs isBookmarked, so the
        // setters must run before the view is prepared.
        initUi()
        initShowData()
        onChangeBookmark()
    }

    private fun initUi() {
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_report_post).setOnClickListener { reportPost() }
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_report_comment).setOnClickListener { reportComment() }
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_delete_post).setOnClickListener { showAlertDeletePost() }
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_delete_comment).setOnClickListener { showAlertDeleteComment() }
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_bookmark_post).setOnClickListener { bookmarkAction() }
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_add_as_friend).setOnClickListener { addFriendAction() }
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_send_direct_message).setOnClickListener {
            // The flag is set before the asynchronous check. When creator or its peldavikUserId is
            // null, nothing is sent and the flag stays set until onResume.
            if (!isSendPersonalChatClicked) {
                isSendPersonalChatClicked = true
                onCheckAuth({ creator?.peldavikUserId?.let{ presenter.checkBlockedUser(it) } },
                    {
                        listener.onNeedLogin()
                    })
            }
        }
    }

    private fun addFriendAction() {
        onCheckAuth({
            // A "waiting_response" status needs a confirmation sheet instead of a new request. Any
            // other status, including a null friends object, sends a request to friends?.dgId, or
            // to the creator's dgId when that is null.
            if (friends?.friendshipStatus == "waiting_response") {
                val sheetConfirm = FriendActionConfirmationBottomSheet.newInstance(
                    this,
                    friends,
                    3
                )
                showConfirmation(sheetConfirm)
            } else {
                presenter.sendFriendRequest(friends?.dgId ?: dgId ?: "")
                // Both flippers move to child 0 while the request runs.
                // onSuccessSendFriendRequest, or onFailedSendFriendRequest through
                // setDefaultFriendship, moves them back to child 1.
                requireView().findViewById<ViewFlipper>(R.id.vf_friend_status).displayedChild = 0
                requireView().findViewById<ViewFlipper>(R.id.vf_send_direct_message).displayedChild = 0
            }
        }, {
            listener.onNeedLogin()
        })
    }

    /**
     * Sets the icon as the ImageView background, not its source, with the matching label for each
     * state.
     */
    private fun onChangeBookmark() {
        if (isBookmarked) {
            requireView().findViewById<ImageView>(R.id.iv_bookmark).background =
                contextCompatGetDrawable(R.drawable.ic_q_bookmarked)
            requireView().findViewById<AppCompatTextView>(R.id.tv_bookmark_post).text =
                resources.getString(R.string.label_remove_bookmark_post)
        } else {
            requireView().findViewById<ImageView>(R.id.iv_bookmark).background =
                contextCompatGetDrawable(R.drawable.ic_q_unbookmarked)
            requireView().findViewById<AppCompatTextView>(R.id.tv_bookmark_post).text =
                resources.getString(R.string.label_bookmark_post)
        }
    }

    private fun sendPersonalChat() {
        onCheckAuth({
            try {
                // linkedMapOf keeps insertion order, so the JSON keys come out in this order. Any
                // missing creator field is sent as an empty string.
                val userData = linkedMapOf(
                    Pair("isForum", "true"),
                    Pair("peldavikUserId", creator?.peldavikUserId ?: ""),
                    Pair("username", creator?.username ?: ""),
                    Pair("avatar", creator?.avatar ?: ""),
                    Pair("dgId", creator?.dgId ?: "")
                )

                val json = Gson().toJson(userData)

                // Nothing is sent when the fragment has no context or when forumConfig or its
                // authorized listener is null.
                context?.let { it1 ->
                    ForumApplication.forumConfig?.getAuthorizedListener()?.authorized(
                        it1,
                        "personal_chat",
                        json.toString()
                    )
                }
            } catch (e: ClassNotFoundException) {
                Timber.e(e)
            }
        }, {
            listener.onNeedLogin()
        })
    }

    override fun onError(error: Error) {
        // Only code 422 is handled. Every other error leaves the sheet open with no visible
        // change.
        if (error.code == 422) {
            gotoForbidenPage()
        }
    }

    private fun gotoForbidenPage() {
        // The activity opens first. Then, only when the creator has a dgId, the reaction listener
        // and the EventBus subscribers get that id. The sheet is dismissed in every case.
        startActivity(Intent(activity, ForbidenActivity::class.java))
        creator?.dgId?.let { dgId ->
            reactionListener?.onForbidenEvent(dgId)
            EventBus.getDefault().post(PostEventForbiden(dgId))
        }
        dismiss()
    }


    override fun onPrepare() {

    }

    private fun showAlertDeletePost() {
        requireContext().showAlertDialog(
            resources.getString(R.string.label_title_delete_post), resources.getString(R.string.label_description_delete_post),
            resources.getString(R.string.label_delete), resources.getString(R.string.label_cancel)) {
            // The host gets the post id, or an empty string when none was set, with isPost = true,
            // and the sheet closes. Cancelling the dialog does neither.
            listener.onDeleteAction(postId ?: "", true)
            dismiss()
        }
    }

    private fun reportPost() {
        onCheckAuth({
            showingReportPostSheet(postId ?: "")
        }, {
            listener.onNeedLogin()
        })
    }

    private fun reportComment() {
        onCheckAuth({
            showingReportCommentSheet(commentId ?: "")
        }, {
            listener.onNeedLogin()
        })
    }

    private fun showAlertDeleteComment() {
        requireContext().showAlertDialog(
            resources.getString(R.string.label_title_delete_comment), resources.getString(R.string.label_description_delete_comment),
            resources.getString(R.string.label_delete), resources.getString(R.string.label_cancel)) {
            // The same flow as for posts, but with the comment id and isPost = false.
            listener.onDeleteAction(commentId ?: "", false)
            dismiss()
        }
    }

    private fun bookmarkAction() {
        onCheckAuth({
            // The request is chosen from the current state: bookmark when not bookmarked,
            // unbookmark when bookmarked.
            if (!isBookmarked) {
                presenter.onBookmarkPost(postId ?: "")
            } else {
                presenter.onUnBookmarkPost(postId ?: "")
            }
            // The row stays disabled until one of the four bookmark callbacks enables it again, so
            // only one request is in flight at a time.
            requireView().findViewById<LinearLayoutCompat>(R.id.ll_bookmark_post).isEnabled = false
        }, {
            listener.onNeedLogin()
        })
    }

    override fun onSuccessBookmarkPost() {
        // The state is toggled rather than set, which is correct only while one request is
        // pending; the disabled row guarantees that. Example: false becomes true, the icon becomes
        // ic_q_bookmarked and the host gets onBookmarkAction(id, true).
        isBookmarked = !isBookmarked
        // The new value goes into the bundle as well, so a recreated sheet shows the right state.
        requireArguments().putBoolean(ARGS_BOOKMARKED, isBookmarked)
        onChangeBookmark()
        listener.onBookmarkAction(postId ?: "", true)
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_bookmark_post).isEnabled = true
    }

    override fun onFailedBookmarkPost() {
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_bookmark_post).isEnabled = true
    }

    override fun onSuccessUnBookmarkPost() {
        isBookmarked = !isBookmarked
        requireArguments().putBoolean(ARGS_BOOKMARKED, isBookmarked)
        onChangeBookmark()
        listener.onBookmarkAction(postId ?: "", false)
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_bookmark_post).isEnabled = true
    }

    override fun onFailedUnBookmarkPost() {
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_bookmark_post).isEnabled = true
    }

    override fun onSuccessGetStatusFriend(friends: Friends) {
        // The loaded object replaces any earlier one. Later status changes write into it.
        this.friends = friends
        onChangeStatusFriendship()
        requireView().findViewById<ViewFlipper>(R.id.vf_friend_status)?.displayedChild = 1
        requireView().findViewById<ViewFlipper>(R.id.vf_send_direct_message)?.displayedChild = 1
    }

    override fun onSuccessSendFriendRequest() {
        requireView().findViewById<ViewFlipper>(R.id.vf_friend_status).displayedChild = 1
        requireView().findViewById<ViewFlipper>(R.id.vf_send_direct_message).displayedChild = 1
        // When friends is still null, the status stays null and onChangeStatusFriendship falls to
        // its default label.
        friends?.friendshipStatus = "requested"
        onChangeStatusFriendship()
    }

    override fun onFailedSendFriendRequest() {
        setDefaultFriendship()
    }

    override fun deleteFriend(friends: Friends?) {

    }

    override fun onSuccessAcceptFriendRequest() {
        requireView().findViewById<ViewFlipper>(R.id.vf_friend_status).displayedChild = 1
        requireView().findViewById<ViewFlipper>(R.id.vf_send_direct_message).displayedChild = 1
        // Status "friend" makes onChangeStatusFriendship hide the add-as-friend row.
        friends?.friendshipStatus = "friend"
        onChangeStatusFriendship()
    }

    override fun onFailedAcceptFriendRequest() {
        setDefaultFriendship()
    }

    override fun onSuccessIgnoreFriendRequest() {
        setDefaultFriendship()
    }

    override fun onFailedIgnoreFriendRequest() {
        setDefaultFriendship()
    }

    override fun onFailedGetStatusFriend() {
        setDefaultFriendship()
    }

    /**
     * Called back from FriendActionConfirmationBottomSheet. The presenter is called only when a
     * friendRequestId is present.
     */
    override fun onIgnoreFriend(friends: Friends?) {
        requireView().findViewById<ViewFlipper>(R.id.vf_friend_status).displayedChild = 0
        requireView().findViewById<ViewFlipper>(R.id.vf_send_direct_message).displayedChild = 0
        friends?.friendRequestId?.let { presenter.ignoreFriendRequest(it) }
    }

    override fun onAcceptFriendRequest(friends: Friends?) {
        requireView().findViewById<ViewFlipper>(R.id.vf_friend_status).displayedChild = 0
        requireView().findViewById<ViewFlipper>(R.id.vf_send_direct_message).displayedChild = 0
        friends?.friendRequestId?.let { presenter.acceptFriendRequest(it) }
    }

    override fun onBlock(friends: Friends?) {

    }

    override fun onUnBlock(friends: Friends?) {
        
    }

    private fun initShowData() {
        // Rows are only ever made visible here, never hidden. Any row that is not named stays as
        // the layout defines it.
        when (showType) {
            ACTION_CARD_MY_POST -> {
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_delete_post).visible()
            }
            ACTION_CARD_MY_COMMENT -> {
                // The delete-comment row appears only for a logged-in user, based on the hasLogin
                // result at this moment.
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_delete_comment).isVisible = hasLogin()
            }
            ACTION_CARD_OTHER_COMMENT_IN_MY_POST -> {
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_delete_comment).isVisible = hasLogin()
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_report_comment).visible()
            }
            ACTION_CARD_OTHER_COMMENT_NOT_IN_MY_POST -> {
                requireView().findViewById<View>(R.id.view_report_comment).gone()
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_report_comment).visible()
            }
            ACTION_CARD_REACTION -> {
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_add_as_friend).visible()
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_send_direct_message).visible()
                // A logged-in user's friendship status is loaded for the author's dgId, or for an
                // empty string when it is null. Otherwise the stranger state is drawn at once.
                onCheckAuth({ presenter.getStatusFriend(dgId?:"") }, { setDefaultFriendship() })
            }
            ACTION_CARD_FEATURED_POST, ACTION_CARD_FRIEND_POST -> {
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_bookmark_post).visible()
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_report_post).visible()
            }
            else -> {
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_bookmark_post).visible()
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_send_direct_message).visible()
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_report_post).visible()
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_add_as_friend).visible()
                onCheckAuth({ presenter.getStatusFriend(dgId ?: "") }, { setDefaultFriendship()})
            }
        }
    }

    /**
     * Both flippers go to child 1. The status becomes "stranger" only when a friends object
     * exists; with null the default branch gives the same add-as-friend label.
     */
    private fun setDefaultFriendship() {
        requireView().findViewById<ViewFlipper>(R.id.vf_friend_status)?.displayedChild = 1
        requireView().findViewById<ViewFlipper>(R.id.vf_send_direct_message)?.displayedChild = 1
        friends?.friendshipStatus = "stranger"
        onChangeStatusFriendship()
    }

    /**
     * The when block sets one label or colour per status, then three flags follow from the status.
     * Example: "requested" shows the requested label in grey, keeps the row visible but disabled,
     * and leaves messaging enabled. "blocked" or "blocking" greys the message text and disables
     * that row.
     */
    private fun onChangeStatusFriendship() {
        try {
            when (friends?.friendshipStatus) {
                "blocking" -> requireView().findViewById<AppCompatTextView>(R.id.tv_send_direct_message).setTextColor(
                    contextCompatGetColor(R.color.grey_69707e)
                )
                "requested" -> {
                    val tvAddFriend = requireView().findViewById<AppCompatTextView>(R.id.tv_add_friend)
                    tvAddFriend.text =
                        getStringRecource(R.string.label_friend_requested)
                    tvAddFriend.setTextColor(contextCompatGetColor(R.color.grey_69707e))
                }
                "waiting_response" -> requireView().findViewById<AppCompatTextView>(R.id.tv_add_friend).text =
                    getStringRecource(R.string.label_friend_respond)
                "blocked" -> requireView().findViewById<AppCompatTextView>(R.id.tv_send_direct_message).setTextColor(
                    contextCompatGetColor(R.color.grey_69707e)
                )
                else -> requireView().findViewById<AppCompatTextView>(R.id.tv_add_friend).text =
                    getStringRecource(R.string.label_add_as_friend)
            }

            requireView().findViewById<LinearLayoutCompat>(R.id.ll_add_as_friend).isEnabled =
                friends?.friendshipStatus != "requested"

            requireView().findViewById<LinearLayoutCompat>(R.id.ll_add_as_friend).isVisible =
                friends?.friendshipStatus != "friend"

            requireView().findViewById<LinearLayoutCompat>(R.id.ll_send_direct_message).isEnabled =
                friends?.friendshipStatus != "blocking" && friends?.friendshipStatus != "blocked"

        } catch (error: Throwable) {
            Timber.e(error)
        }

    }

    private fun showingReportPostSheet(postId: String) {
        if (!reportPostSheet.isAdded) {
            reportPostSheet.reportType(1)
            reportPostSheet.setIdTarget(postId)
            // It is shown on the parent's fragment manager, so it does not depend on this sheet
            // staying open.
            reportPostSheet.show(parentFragmentManager, reportPostSheet.tag)
        }
    }

    private fun showConfirmation(bottomSheet: FriendActionConfirmationBottomSheet) {
        if (!bottomSheet.isAdded) {
            // The confirmation is a child of this sheet and reports back through the
            // FriendActionConfirmationListener methods above.
            bottomSheet.show(childFragmentManager, bottomSheet.tag)
        }
    }

    private fun showingReportCommentSheet(commentId: String) {
        if (!reportPostSheet.isAdded) {
            reportPostSheet.reportType(3)
            reportPostSheet.setIdTarget(commentId)
            reportPostSheet.show(parentFragmentManager, reportPostSheet.tag)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter made in onCreate.
        presenter.onDestroy()
    }

    /**
     * Must be called after newInstance, because requireArguments throws without the bundle that
     * newInstance sets.
     */
    fun setShowSheetAction(type: Int) {
        showType = type
        requireArguments().putInt(ARGS_SHOW_TYPE, type)
    }

    /**
     * dgId copies the creator's id so that friend and forbidden actions can use it without the
     * creator.
     */
    fun setPostData(post: Post) {
        this.isBookmarked = post.isBookmarked
        this.postId = post.id
        this.creator = post.creator
        this.dgId = post.creator?.dgId
        requireArguments().putAll(bundleOf(ARGS_BOOKMARKED to isBookmarked, ARGS_POST_ID to postId, ARGS_CREATOR to creator))
    }

    fun setCommentData(comment: Comment) {
        this.commentId = comment.id
        requireArguments().putString(ARGS_COMMENT_ID, commentId)
    }

    /**
     * Implemented by the host screen. Ids that are missing reach it as empty strings.
     */
    interface PostActionListener {
        fun onBookmarkAction(postId: String, isAdded: Boolean)
        fun onDeleteAction(id: String, isPost: Boolean)
        fun onNeedLogin()
    }

    interface PostActionForReactionListener {
        fun onForbidenEvent(dgId: String)
    }

    override fun onSuccessCheckBlockedUser(isBlocked: Boolean) {
        // Cleared before branching, so a failure later in either path never leaves the direct
        // message row locked.
        isSendPersonalChatClicked = false
        if (isBlocked) {
            gotoForbidenPage()
        } else {
            // sendPersonalChat runs its own auth check again before it opens the chat.
            sendPersonalChat()
        }
    }
}
