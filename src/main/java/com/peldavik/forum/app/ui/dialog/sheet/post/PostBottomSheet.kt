/*
 * Shows a bottom sheet of actions for a single forum post: edit, delete, bookmark, add friend,
 * direct message and report. The host calls setData and addListener before showing it.
 * onPrepareView then attaches a PostPresenter, hides every action row, wires the clicks and hands
 * the stored post to the presenter. The PostContract.View callbacks below reveal the right rows,
 * flip loading indicators and keep the post field current. Final results go to the host through
 * OnPostActionListener. The presenter is attached again on each resume and torn down in onDestroy.
 */
package com.peldavik.forum.app.ui.dialog.sheet.post

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.gson.Gson
import com.peldavik.commons.ui.base.BaseBottomSheetFragment2
import com.peldavik.forum.ForumApplication
import com.peldavik.forum.R
import com.peldavik.forum.app.infrastructures.di.components.ForumAppComponent
import com.peldavik.forum.app.infrastructures.events.PostEventForbiden
import com.peldavik.forum.app.misc.extension.contextCompatGetColor
import com.peldavik.forum.app.misc.extension.getStringRecource
import com.peldavik.forum.app.ui.activities.forbiden.ForbidenActivity
import com.peldavik.forum.app.ui.dialog.sheet.report.ReportPostBottomSheet
import com.peldavik.forum.domain.entity.common.Creator
import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.friend.app.ui.bottomsheet.friend.FriendActionConfirmationBottomSheet
import com.peldavik.friend.domain.entity.friends.Friends
import app.ui.getDrawableCompat
import app.ui.getStringRes
import app.ui.dismissDialogSafely
import app.ui.showDialogSafely
import app.ui.showFragmentToast
import app.ui2.hide
import app.ui2.setOnDebouncedClick
import app.ui2.show
import app.dialog2.CustomAlertDialog
import app.error.AppError
import kotlinx.android.synthetic.main.bottom_sheet_post.*
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import javax.inject.Inject

class PostBottomSheet : BaseBottomSheetFragment2(R.layout.bottom_sheet_post), PostContract.View, FriendActionConfirmationBottomSheet.FriendActionConfirmationListener {
    companion object {
        const val TAG = "PostActionTag"
    }

    /**
     * Stays null until addListener runs; every call goes through ?. so results are silently
     * dropped without a host listener.
     */
    private var listener: OnPostActionListener? = null
    /**
     * Set by setData or updateData and replaced by the update callbacks; the update click
     * dereferences it with !!, so it must be set before the sheet is shown.
     */
    private var post: Post? = null
    /**
     * Created once on first attach and reused for the fragment's lifetime, including across
     * resumes.
     */
    private var presenter: PostContract.Presenter? = null
    /**
     * Built only on the first confirmation request; later requests show the same instance, which
     * was created with the first Friends passed in.
     */
    private var friendShipBottomSheet: FriendActionConfirmationBottomSheet? = null
    private var reportPostSheet: ReportPostBottomSheet? = null

    @Inject
    lateinit var gson: Gson

    init {
        // Injection runs at construction so gson is ready before any lifecycle callback or
        // onSendPersonalChat uses it.
        ForumAppComponent.component.inject(this)
    }

    /**
     * Compared with a fully qualified fragment class name; until setData supplies a matching name,
     * the friend and chat rows are shown.
     */
    private var pageFrom = ""

    /**
     * Runs from both onPrepareView and onResume, so onAttach can be called several times on the
     * same presenter.
     */
    override fun onAttachView() {
        if (presenter == null) {
            presenter = PostPresenter()
        }

        presenter?.onAttach(this)
    }

    /**
     * Attach must come first so presenter exists for initPost; rows are hidden before initPost so
     * only the rows chosen by the later show callbacks become visible.
     */
    override fun onPrepareView(view: View, bundle: Bundle?) {
        onAttachView()
        hideAllMenu()
        initComponentClick()
        presenter?.initPost(post)
    }

    /**
     * Resets the sheet to no visible actions; every show callback calls this first so rows from an
     * earlier state do not linger.
     */
    private fun hideAllMenu() {
        this@PostBottomSheet.ll_update_post.hide()
        this@PostBottomSheet.ll_update_post.hide()
        this@PostBottomSheet.ll_delete_post.hide()
        this@PostBottomSheet.ll_bookmark_post.hide()
        this@PostBottomSheet.ll_add_as_friend.hide()
        this@PostBottomSheet.ll_send_direct_message.hide()
        this@PostBottomSheet.ll_report_post.hide()
    }

    private fun initComponentClick() {
        // Editing skips the presenter: onUpdatePost forwards the current post to the listener and
        // closes the sheet.
        this@PostBottomSheet.ll_update_post.setOnDebouncedClick {
            onUpdatePost(this.post!!)
        }

        this@PostBottomSheet.ll_delete_post.setOnDebouncedClick {
            presenter?.deletePost()
        }

        this@PostBottomSheet.ll_bookmark_post.setOnDebouncedClick {
            presenter?.bookmarkPost()
        }

        this@PostBottomSheet.ll_add_as_friend.setOnDebouncedClick {
            presenter?.addFriend()
        }

        this@PostBottomSheet.ll_send_direct_message.setOnDebouncedClick {
            presenter?.sendPersonalChat()
        }

        this@PostBottomSheet.ll_report_post.setOnDebouncedClick {
            presenter?.reportPost()
        }
    }

    /**
     * Releases the presenter after the base cleanup, through onDetachView.
     */
    override fun onDestroy() {
        super.onDestroy()
        onDetachView()
    }

    override fun onError(error: AppError) {
        showFragmentToast(error.message)
    }

    override fun onResume() {
        super.onResume()
        onAttachView()
    }

    /**
     * Shown in the child fragment manager so the confirmation sheet is tied to this sheet's
     * lifetime.
     */
    override fun onShowFriendConfirmation(friend: Friends) {
        if (friendShipBottomSheet == null) {
            friendShipBottomSheet = FriendActionConfirmationBottomSheet.newInstance(this, friend, 3)
        }
        friendShipBottomSheet?.showDialogSafely(childFragmentManager, "FriendActionConfirmationBottomSheetTag")
    }

    /**
     * The Friends argument is ignored; the presenter acts on its own state.
     */
    override fun onAcceptFriendRequest(friends: Friends?) {
        presenter?.acceptFriendRequest()
    }

    override fun onIgnoreFriend(friends: Friends?) {
        presenter?.ignoreFriendRequest()
    }

    override fun deleteFriend(friends: Friends?) {
    }

    override fun onUnBlock(friends: Friends?) {
    }

    override fun onBlock(friends: Friends?) {
    }

    /**
     * Bookmark and report are always offered to non-owners; friend and chat rows are left out only
     * when pageFrom names the friend post feed.
     */
    override fun onShowDefaultPostAction(post: Post) {
        hideAllMenu()
        this@PostBottomSheet.ll_bookmark_post.show()
        // Friend and chat actions are not offered when opened from the friend post feed
        if (this.pageFrom != "com.peldavik.forum.app.ui.fragments.post.feed.friend.FriendPostFeedFragment") {
            this@PostBottomSheet.ll_add_as_friend.show()
            this@PostBottomSheet.ll_send_direct_message.show()
        }
        this@PostBottomSheet.ll_report_post.show()
    }

    /**
     * The owner of the post sees only edit and delete.
     */
    override fun onShowMyPostAction(post: Post) {
        hideAllMenu()
        this@PostBottomSheet.ll_update_post.show()
        this@PostBottomSheet.ll_delete_post.show()
    }

    override fun onShowOtherPostAction(post: Post) {
        hideAllMenu()
        this@PostBottomSheet.ll_bookmark_post.show()
        if (this.pageFrom != "com.peldavik.forum.app.ui.fragments.post.feed.friend.FriendPostFeedFragment") {
            this@PostBottomSheet.ll_add_as_friend.show()
            this@PostBottomSheet.ll_send_direct_message.show()
        }
        this@PostBottomSheet.ll_report_post.show()
    }

    /**
     * Child 0 of the flipper is the loading state and child 1 the idle icon. For example, with
     * isBookmarked true and isLoading false, the sheet shows the bookmarked icon and the
     * remove-bookmark label. The listener gets isBookmarkUpdate = true so the host can tell this
     * apart from an edit.
     */
    override fun onSuccessUpdateBookmarkPost(post: Post, isLoading: Boolean) {
        requireView().findViewById<ViewFlipper>(R.id.vf_bookmark)?.displayedChild = if (isLoading) 0 else 1
        requireView().findViewById<ImageView>(R.id.iv_bookmark).background = requireContext().getDrawableCompat(if (post.isBookmarked) R.drawable.ic_q_bookmark_bookmarked else R.drawable.ic_q_bookmark_unbookmarked)
        requireView().findViewById<AppCompatTextView>(R.id.tv_bookmark_post).text = requireContext().getStringRes(if (post.isBookmarked) R.string.label_remove_bookmark_post else R.string.label_bookmark_post)
        this.post = post
        listener?.onUpdatePost(post, isBookmarkUpdate = true)
    }

    override fun onSuccessUpdatePost(post: Post) {
        this.post = post
    }

    /**
     * Opens the forbidden screen, asks the host to drop the author's posts, and broadcasts the
     * author's dgId on the default EventBus before closing.
     */
    override fun onShowForbiddenPage(author: Creator) {
        startActivity(Intent(activity, ForbidenActivity::class.java))
        val email = author.dgId
        listener?.onDeletePostsUser(author)
        EventBus.getDefault().post(PostEventForbiden(email))
        onDismissBottomSheet()
    }

    /**
     * Disables the row and its flipper while a bookmark request runs, so repeated taps are
     * ignored; the same pattern is used for chat and add friend.
     */
    override fun onLoadingBookmarkPost(isLoading: Boolean) {
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_bookmark_post).isEnabled = !isLoading
        requireView().findViewById<ViewFlipper>(R.id.vf_bookmark)?.isEnabled = !isLoading
        requireView().findViewById<ViewFlipper>(R.id.vf_bookmark)?.displayedChild = if (isLoading) 0 else 1
    }

    /**
     * Builds the chat payload as an insertion-ordered map. Null username, avatar and dgId become
     * empty strings, while peldavikUserId may stay null. The payload is serialized with Gson and
     * passed under the "personal_chat" key. Nothing happens if context, forumConfig or its
     * authorized listener is null.
     */
    override fun onSendPersonalChat(author: Creator) {
        try {
            val userId = author.peldavikUserId
            val name = author.username

            val body = LinkedHashMap<String, Any?>()
            body["isForum"] = "true"
            body["peldavikUserId"] = userId
            body["username"] = name ?: ""
            body["avatar"] = author.avatar ?: ""
            body["dgId"] = author.dgId ?: ""
            val bodyGson = gson.toJson(body)
            context?.let {
                ForumApplication.forumConfig?.getAuthorizedListener()?.authorized(
                    it,
                    "personal_chat",
                    bodyGson.toString()
                )
            }
        } catch (e: ClassNotFoundException) {
            showFragmentToast("Something is wrong, please try again")
            Timber.e(e)
        }
    }

    override fun onLoadingSendPersonalChat(isLoading: Boolean) {
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_send_direct_message).isEnabled = !isLoading
        requireView().findViewById<ViewFlipper>(R.id.vf_send_direct_message)?.isEnabled = !isLoading
        requireView().findViewById<ViewFlipper>(R.id.vf_send_direct_message)?.displayedChild = if (isLoading) 0 else 1
    }

    override fun onNavigateToLogin() {
        listener?.onNavigateToLogin()
        onDismissBottomSheet()
    }

    override fun onLoadingAddFriend(isLoading: Boolean) {
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_add_as_friend).isEnabled = !isLoading
        requireView().findViewById<ViewFlipper>(R.id.vf_friend_status)?.isEnabled = !isLoading
        requireView().findViewById<ViewFlipper>(R.id.vf_friend_status)?.displayedChild = if (isLoading) 0 else 1
    }

    /**
     * Also used by the edit click: stores the post, reports it as a non-bookmark update and closes
     * the sheet.
     */
    override fun onUpdatePost(post: Post) {
        this.post = post
        listener?.onUpdatePost(post, false)
        onDismissBottomSheet()
    }

    /**
     * Deletion is confirmed first; the listener is told and the sheet closes only when the
     * positive button is pressed.
     */
    override fun onDeletePost(post: Post) {
        val title = requireContext().getStringRes(R.string.label_title_delete_post)
        val desc = requireContext().getStringRes(R.string.label_description_delete_post)
        val alertDialog = CustomAlertDialog(requireContext(), title, desc)
        alertDialog.setNegativeButton(
            R.string.label_cancel,
        )
        alertDialog.setPositiveButton(R.string.label_delete) {
            listener?.onDeletePost(post)
            onDismissBottomSheet()
        }
        alertDialog.create2().show()
    }

    /**
     * Maps friendshipStatus to the friend and chat rows. For example, "requested" gives a grey
     * requested label and a disabled add row. "friend" hides the add row. "blocking" and "blocked"
     * grey out the chat label and disable the chat row. Any other status shows the add-as-friend
     * label.
     */
    override fun onSuccessGetStatusFriendShip(friend: Friends) {
        try {
            when (friend.friendshipStatus) {
                "blocking" -> {
                    this@PostBottomSheet.tv_send_direct_message.setTextColor(contextCompatGetColor(R.color.grey_69707e))
                }

                "waiting_response" -> {
                    this@PostBottomSheet.tv_add_friend.text = requireContext().getStringRes(R.string.label_friend_respond)
                }

                "blocked" -> {
                    this@PostBottomSheet.tv_send_direct_message.setTextColor(contextCompatGetColor(R.color.grey_69707e))
                }

                "requested" -> {
                    this@PostBottomSheet.tv_add_friend.text = requireContext().getStringRes(R.string.label_friend_requested)
                    this@PostBottomSheet.tv_add_friend.setTextColor(contextCompatGetColor(R.color.grey_69707e))
                }

                else -> {
                    this@PostBottomSheet.tv_add_friend.text = getStringRecource(R.string.label_add_as_friend)
                }
            }

            this@PostBottomSheet.ll_add_as_friend.isEnabled = friend.friendshipStatus != "requested"
            this@PostBottomSheet.ll_add_as_friend.visibility =
                if (friend.friendshipStatus != "friend") View.VISIBLE else View.GONE
            this@PostBottomSheet.ll_send_direct_message.isEnabled =
                friend.friendshipStatus != "blocking" && friend.friendshipStatus != "blocked"
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }

    override fun onDismissBottomSheet() {
        dismissDialogSafely()
    }

    /**
     * Must be called before the sheet is shown, because onPrepareView reads post and pageFrom.
     */
    fun setData(post: Post, pageFrom: String) {
        this.post = post
        this.pageFrom = pageFrom
    }

    fun addListener(listener: OnPostActionListener) {
        this.listener = listener
    }

    /**
     * Only replaces the stored post; the visible rows are not recomputed until initPost runs
     * again.
     */
    fun updateData(post: Post) {
        this.post = post
    }

    override fun onDetachView() {
        presenter?.onDestroy()
    }

    /**
     * The report sheet is reused, but its type and target id are set on each call so it always
     * reports the current post.
     */
    override fun onReportPost(post: Post) {
        if (reportPostSheet == null) {
            reportPostSheet = ReportPostBottomSheet.newInstance()
        }
        reportPostSheet?.reportType(1)
        reportPostSheet?.setIdTarget(post.id)
        reportPostSheet?.showDialogSafely(childFragmentManager, "ReportTag")
    }

    /**
     * Callbacks the host implements to apply the results of actions chosen in this sheet.
     */
    interface OnPostActionListener {
        fun onUpdatePost(post: Post, isBookmarkUpdate: Boolean)
        fun onDeletePost(post: Post)
        fun onNavigateToLogin()
        fun onDeletePostsUser(user: Creator)
    }
}
