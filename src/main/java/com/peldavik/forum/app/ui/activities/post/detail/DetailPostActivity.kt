/*
 * Shows one forum post with its comment thread, and lets the user react, comment with text and one
 * GIF, edit, delete, bookmark and share. DetailPostActivity.launch packs the post, a comment-focus
 * flag and the caller's class name into the Intent. onCreate injects dependencies, reads those
 * extras, then onPrepare wires the views and asks DetailPostPresenter for the post detail, the
 * comments and the emoji list. The presenter answers through the DetailView.View callbacks
 * (onSuccess*, onError, onNeedLogin), which replace postData or grow commentList and redraw the
 * matching views. postData is the state almost every handler reads, listMedia holds the pending
 * comment attachment, and EventBus events tell other screens about updated, deleted or forbidden
 * posts.
 */
package com.peldavik.forum.app.ui.activities.post.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.skydoves.balloon.balloon
import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.themes.GPHTheme
import com.giphy.sdk.ui.themes.GridType
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.peldavik.commons.data.local.cache.UserCache
import com.peldavik.forum.ForumApplication
import com.peldavik.forum.R
import com.peldavik.forum.app.infrastructures.di.components.ForumAppComponent
import com.peldavik.forum.app.infrastructures.events.DeletePostEvent
import com.peldavik.forum.app.infrastructures.events.PostEventForbiden
import com.peldavik.forum.app.infrastructures.events.RefreshCommentPostEvent
import com.peldavik.forum.app.infrastructures.events.RefreshPostEvent
import com.peldavik.forum.app.infrastructures.events.UpdatePostEvent
import com.peldavik.forum.app.infrastructures.sharedpref.GameFeedConfigPref
import com.peldavik.forum.app.misc.extension.addOrUpdateComment
import com.peldavik.forum.app.misc.extension.closeKeyboard
import com.peldavik.forum.app.misc.extension.gone
import com.peldavik.forum.app.misc.extension.loadImage
import com.peldavik.forum.app.misc.extension.showKeyboard
import com.peldavik.forum.app.misc.extension.startShareIntent
import com.peldavik.forum.app.misc.extension.visible
import com.peldavik.forum.app.ui.activities.forbiden.ForbidenActivity
import com.peldavik.forum.app.ui.activities.mediapreview.MediaPreviewActivity
import com.peldavik.forum.app.ui.activities.post.update.UpdatePostActivity
import com.peldavik.forum.app.ui.activities.reaction.ReactionActivity
import com.peldavik.forum.app.ui.adapters.CommentAdapter
import com.peldavik.forum.app.ui.adapters.EmojisAdapter
import com.peldavik.forum.app.ui.base.BaseActivity
import com.peldavik.forum.app.ui.component.media_post.GridMediaView
import com.peldavik.forum.app.ui.dialog.alert.imagepreview.ImagePreviewDialogFragment
import com.peldavik.forum.app.ui.dialog.sheet.post.PostBottomSheet
import com.peldavik.forum.app.ui.dialog.sheet.postaction.PostActionBottomSheet
import com.peldavik.forum.app.ui.factory.EmojisFactory
import com.peldavik.forum.app.ui.fragments.createpreviewmedia.MediaMiniPreviewFragment
import com.peldavik.forum.domain.entity.comment.Comment
import com.peldavik.forum.domain.entity.common.Creator
import com.peldavik.forum.domain.entity.common.Error
import com.peldavik.forum.domain.entity.common.Media
import com.peldavik.forum.domain.entity.emojis.Emojis
import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.manggil.emojifull.EmojiPopup
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import com.skydoves.balloon.Balloon
import app.ui2.setOnDebouncedClick
import app.format.registerSafely
import app.format.unregisterSafely
import java.util.UUID
import javax.inject.Inject
import keyboard.ActivityKeyboardDetector
import timber.log.Timber
import app.ui.dismissDialogSafely
import app.ui.getStringRes
import app.ui.showDialogSafely
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements the adapter, sheet, dialog and preview-fragment listener interfaces, so those
 * components call back straight into this activity; the layout id is handed to BaseActivity.
 */
class DetailPostActivity : BaseActivity(R.layout.activity_detail_post),
    CommentAdapter.OnCommentListener, ImagePreviewDialogFragment.OnImagePreviewListener,
    PostActionBottomSheet.PostActionListener, EmojisAdapter.EmojisListener,
    MediaMiniPreviewFragment.OnPreviewImageListener, PostBottomSheet.OnPostActionListener,
    DetailView.View {

    companion object {
        private const val EXTRA_POST_DATA = "com.peldavik.forum.extra_post_data"
        private const val EXTRA_COMMENT_CLICKED = "com.peldavik.forum.extra_comment_clicked"
        private const val EXTRA_PAGE_FROM = "com.peldavik.forum.extra_page_from"

        /**
         * postData is optional and only put in the Intent when non-null, but onPrepare later
         * dereferences its id with !!, so callers must pass a Post in practice.
         */
        fun launch(context: Context, postData: Parcelable? = null, isCommentClicked: Boolean = false, pageFrom: String) {
            val intent = Intent(context, DetailPostActivity::class.java).apply {
                postData?.let { putExtra(EXTRA_POST_DATA, it) }
                putExtra(EXTRA_COMMENT_CLICKED, isCommentClicked)
                putExtra(EXTRA_PAGE_FROM, pageFrom)
                // A launch from the deep-link screen starts a fresh task and clears the old one,
                // which is why onBackPressed routes that case to the game feed instead of simply
                // going back.
                if (pageFrom == "com.peldavik.forum.app.ui.activities.deeplink.DeepLinkActivity") {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }
            context.startActivity(intent)
        }
    }

    /**
     * Built in initEmojiKeyboard; toggleModeSticker reads it, so nothing may toggle sticker mode
     * before onPrepare has run.
     */
    private lateinit var emojisPopupMenu: EmojiPopup

    /**
     * Filled by ForumAppComponent.inject in onCreate; the like button's short tap looks up its
     * emoji here.
     */
    @Inject
    lateinit var gameFeedConfigPref: GameFeedConfigPref

    /**
     * Pinned state as it was at launch; onBackPressed copies it back into the post it broadcasts,
     * whatever isPinned has become since.
     */
    private var isDefaultPinned = false
    /**
     * True from the tap on the reaction list until the next onResume, so onPostEventForbidden does
     * not close this screen while ReactionActivity sits on top of it.
     */
    private var isLaunchReaction = false
    /**
     * Recomputed from postData.reaction on every setReaction call before it is read.
     */
    private var isLike = false
    /**
     * Tracks whether the emoji popup and the motion layout's end state are showing;
     * toggleModeSticker flips it.
     */
    private var isModeSticker = false
    /**
     * Set to true by the post options icon and to false by a comment's options, so onNeedLogin can
     * pick the matching refresh extra.
     */
    private var isPostClick = false
    /**
     * Created on first use and then reused for every later showPostAction call.
     */
    private var postActionBottomSheet: PostBottomSheet? = null
    /**
     * The post being shown; replaced wholesale by onSuccessGetDetailPost and
     * onSuccessUpdateReaction, and mutated in place for comment counts and bookmarks.
     */
    private var postData: Post? = null
    /**
     * Comment whose options were opened while logged out; onRefreshedCommentPostEvent reopens its
     * sheet.
     */
    private var preCommentData: Comment? = null

    /**
     * Lazy, so the presenter is only built when onPrepare first calls it; it receives this
     * activity as its view.
     */
    private val presenter: DetailView.Presenter by lazy { DetailPostPresenter(this) }

    /**
     * Hosts the comment attachment preview and also displays the character-limit error from
     * stateMaxCharTextComment.
     */
    private val previewMediaFragment: MediaMiniPreviewFragment by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MediaMiniPreviewFragment.newInstance("create_comment")
    }

    /**
     * One sheet instance reused for all comment option menus; the action number passed in
     * showPostActionSheet selects what it shows.
     */
    private val postActionSheet: PostActionBottomSheet by lazy {
        PostActionBottomSheet.newInstance(this)
    }

    private val imagePreviewDialogFragment: ImagePreviewDialogFragment by lazy {
        // After a rotation the preview on screen is the one the system recreated.
        supportFragmentManager.fragments.filterIsInstance<ImagePreviewDialogFragment>().firstOrNull()
            ?: ImagePreviewDialogFragment.newInstance(this)
    }

    /**
     * Popup built by EmojisFactory; its content view holds the rv_emojis list that initAdapter
     * fills.
     */
    private val customListEmojis: Balloon by balloon(
        EmojisFactory::class
    )

    private val emojisAdapter: EmojisAdapter by lazy { EmojisAdapter(this, arrayListOf()) }
    private val commentAdapter: CommentAdapter by lazy { CommentAdapter(this) }
    /**
     * The same list object is handed to the adapter through submitList, so later inserts and
     * removals here are announced with notifyItem* calls rather than a new submit.
     */
    private val commentList = arrayListOf<Comment>()
    /**
     * Fully qualified class name of the screen that opened this one; compared against fixed names
     * for deep-link, bookmark-feed and profile behaviour.
     */
    private var pageFrom = ""

    /**
     * Pending attachments for the next comment; the GIF listener clears it before adding, so it
     * holds at most one GIF.
     */
    private val listMedia: ArrayList<Media> = arrayListOf()

    /**
     * Shared Giphy settings; the GIF button rewrites the media types and renditions on every tap
     * before building the dialog.
     */
    private val settings = GPHSettings(
        gridType = GridType.waterfall,
        theme = GPHTheme.Dark,
        stickerColumnCount = 3,
        showSuggestionsBar = true
    )

    /**
     * Serialises the creator as a friend with Gson and hands it to the app-wide authorized
     * listener; if forumConfig or its listener is null, nothing happens.
     */
    private fun gotoProfile(creator: Creator?) {
        if (this.pageFrom != "com.peldavik.forum.app.ui.fragments.post.feed.my.MyPostFeedFragment" || this.pageFrom != "com.peldavik.forum.app.ui.fragments.post.feed.my.MyBookmarkPostFeedFragment" || this.pageFrom != "com.peldavik.forum.app.ui.fragments.post.feed.friend.FriendPostFeedFragment") {
            val jsonShared =
                Gson().toJson(creator?.toFriend())
            // The signed-in user's own avatar opens "my_profile" with no payload; anyone else
            // opens "other_profile" with the JSON.
            if (creator?.userId == UserCache.getDgUserId() && hasLogin()) {
                ForumApplication.forumConfig?.getAuthorizedListener()?.let {
                    it.authorized(this, "my_profile")
                }
            } else {
                ForumApplication.forumConfig?.getAuthorizedListener()?.let {
                    it.authorized(
                        this,
                        "other_profile",
                        jsonShared
                    )
                }
            }
        }
    }

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * as the Activity Result API requires; a result without the post extra leaves the screen
     * unchanged.
     */
    private val updatePostLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getParcelableExtra<Post>("co.id.obrolia.extra_post")?.let {
                onSuccessGetDetailPost(it)
            }
        }

    private fun initAdapter() {
        findViewById<RecyclerView>(R.id.rv_comment).apply {
            adapter = commentAdapter
            layoutManager = LinearLayoutManager(this@DetailPostActivity)
        }
        (customListEmojis.getContentView().findViewById(R.id.rv_emojis) as RecyclerView).apply {
            adapter = emojisAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(
                this@DetailPostActivity,
                RecyclerView.HORIZONTAL,
                false
            )
        }
    }

    private fun initComponentClick() {
        findViewById<LinearLayoutCompat>(R.id.ll_like).apply {
            // Long press opens the emoji balloon above the like button; returning true consumes
            // the event so the short-tap handler does not also fire.
            setOnLongClickListener { view ->
                onCheckAuth(hasLogin = {
                    customListEmojis.showAlignTop(
                        view,
                        0,
                        0
                    )
                }, needLogin = {
                    gotoLoginPage()
                })
                true
            }
            // Short tap toggles the plain like: it finds the emoji whose nameEmoji id is "Suka"
            // and calls setReaction without animation, which removes any existing reaction or adds
            // this one. If no such emoji is stored, the tap does nothing.
            setOnDebouncedClick {
                onCheckAuth(hasLogin = {
                    val like =
                        gameFeedConfigPref.getEmojis().firstOrNull { emojisModel -> emojisModel?.nameEmoji?.id == "Suka" }
                    like?.let { setReaction(it, false) }
                }, needLogin = {
                    gotoLoginPage()
                })
            }
        }
        findViewById<AppCompatImageView>(R.id.iv_post_options).apply {
            setOnDebouncedClick {
                // Marks the post, not a comment, as the source of the sheet, for onNeedLogin.
                isPostClick = true
                showPostAction()
            }
        }
        findViewById<LinearLayoutCompat>(R.id.ll_comment).apply {
            setOnDebouncedClick {
                focusComment()
            }
        }
        findViewById<LinearLayoutCompat>(R.id.ll_share).apply {
            setOnDebouncedClick {
                // Shares an empty string when the post has no link.
                this@DetailPostActivity.startShareIntent(postData?.linkPost ?: "")
            }
        }

        findViewById<AppCompatButton>(R.id.btn_request_comment).apply {
            setOnDebouncedClick {
                focusComment()
            }
        }

        findViewById<ConstraintLayout>(R.id.ll_emojis).setOnDebouncedClick {
            // Set before launching so the forbidden event is ignored while ReactionActivity is
            // showing.
            isLaunchReaction = true
            ReactionActivity.launch(this, postData)
        }



        findViewById<AppCompatImageView>(R.id.iv_send_comment).apply {

            setOnDebouncedClick {
                val text = this@DetailPostActivity.findViewById<AppCompatEditText>(R.id.et_comment).text.toString()
                // Sends only when the text has a non-whitespace character or an attachment exists;
                // "   " with no GIF does nothing.
                if ((text.isNotEmpty() && !text.isBlank()) || listMedia.isNotEmpty()) {
                    // Stays disabled until onSuccessCreateComment or onError re-enables it, so a second tap
                    // cannot send the same comment while the request runs.
                    this@DetailPostActivity.findViewById<AppCompatImageView>(R.id.iv_send_comment).apply {
                        isEnabled = false
                    }
                    // Without a post id no request is made and the send button stays disabled.
                    postData?.id?.let { id ->
                        presenter.onCreateCommentPost(
                            id,
                            this@DetailPostActivity.findViewById<AppCompatEditText>(R.id.et_comment).text.toString(),
                            listMedia
                        )
                    }
                }
            }
        }

        findViewById<ShapeableImageView>(R.id.iv_post_avatar).setOnDebouncedClick {
            // Avatar and username taps are ignored on featured posts.
            if (postData?.featuredPost == null) {
                gotoProfile(postData?.creator)
            }
        }
        findViewById<AppCompatTextView>(R.id.tv_post_username).setOnDebouncedClick {
            if (postData?.featuredPost == null) {
                gotoProfile(postData?.creator)
            }
        }

        findViewById<AppCompatImageView>(R.id.iv_add_gif).apply {
            setOnDebouncedClick {
                settings.mediaTypeConfig = arrayOf(
                    GPHContentType.gif,
                    GPHContentType.recents
                )
                settings.renditionType = RenditionType.fixedWidthSmall
                settings.confirmationRenditionType = RenditionType.fixedWidthSmallStill

                // The dialog is built before the login check, but it is only shown in the hasLogin
                // branch.
                val giphyDialog = GiphyDialogFragment.newInstance(settings)
                giphyDialog.gifSelectionListener = getGifSelectionListener()
                onCheckAuth(hasLogin = {
                    giphyDialog.show(supportFragmentManager, giphyDialog.tag)
                }, needLogin = {
                    gotoLoginPage()
                })
            }
        }

        findViewById<AppCompatButton>(R.id.btn_click_promotion).apply {

            setOnDebouncedClick {
                // An empty or unhandled link makes startActivity throw; the exception is caught
                // and only logged.
                try {
                    val deepLink = postData?.featuredPost?.linkFeaturedPost ?: ""
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
                    startActivity(intent)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }

        findViewById<AppCompatImageView>(R.id.iv_toggle_sticker).setOnDebouncedClick {
            onCheckAuth(hasLogin = {
                toggleModeSticker()
            }, needLogin = {
                gotoLoginPage()

            })
        }
    }

    /**
     * Emoji popup anchored on the comment container's root; it types into et_comment and its click
     * callback is empty.
     */
    private fun initEmojiKeyboard() {
        emojisPopupMenu = EmojiPopup.Builder.fromRootView(findViewById(R.id.ll_container_comment_1))
            .setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.keyboard
                )
            )
            .setOnEmojiClickListener { _, _ -> }
            .build(findViewById<AppCompatEditText>(R.id.et_comment))
    }

    /**
     * Reads the extras in order: the post and its launch pinned state, then the comment-focus
     * flag, then the caller name, which stays "" if absent.
     */
    private fun initIntent(intent: Intent?) {
        intent?.getParcelableExtra<Post>(EXTRA_POST_DATA)?.apply {
            isDefaultPinned = isPinned
            postData = this
        }
        if (intent?.getBooleanExtra(EXTRA_COMMENT_CLICKED, false) == true) {
            focusComment()
        }
        intent?.getStringExtra(EXTRA_PAGE_FROM)?.let {
            pageFrom = it
        }
    }

    private fun initKeyboard() {
        val keyboardDetector = ActivityKeyboardDetector(this)
        // When the soft keyboard hides while sticker mode is on, sticker mode is switched off so
        // the popup and layout return together.
        keyboardDetector.observeKeyboard { isShowing ->
            if (!isShowing) {
                if (isModeSticker) {
                    toggleModeSticker()
                }
            }
        }
    }

    private fun initUi() {
        findViewById<AppCompatEditText>(R.id.et_comment).apply {
            // The hint is drawn at 80% of the field's text size by spanning the whole string.
            val span = SpannableString(resources.getString(R.string.label_add_comment))
            val proportion = 0.8f
            span.setSpan(
                RelativeSizeSpan(proportion),
                0,
                span.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            hint = span
            // Input is capped at 280 characters, the same limit stateMaxCharTextComment checks.
            filters = arrayOf(InputFilter.LengthFilter(280))
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The limit check is posted with a 50 ms delay instead of running inside the
                    // text change callback.
                    PeldavikAndroidUtil.runOnUIThread({
                        stateMaxCharTextComment(s.toString().length)
                    }, 50)
                }
            })
            // Focusing the field while logged out opens the login page and drops focus so the
            // keyboard does not stay up.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    onCheckAuth(hasLogin = {

                    }, needLogin = {
                        gotoLoginPage()
                        clearFocus()
                    })
                }
            }
        }

        // Load more comments once the scroll reaches the bottom of the content
        findViewById<NestedScrollView>(R.id.ns_detail_post)
            .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, _ ->
                if (scrollY == view.getChildAt(0).measuredHeight - view.measuredHeight) {
                    // Fires only when scrollY exactly equals content height minus viewport height,
                    // for example a 3000 px content in an 1800 px view at scrollY 1200; a missing
                    // post id is sent as "".
                    presenter.onGetCommentsPost(postData?.id ?: "")
                }
            })

        // Renders the post carried in the Intent at once, before the detail request returns.
        postData?.let { onSuccessGetDetailPost(it) }
    }

    /**
     * true enables the GIF button at full grey; false disables it and switches to the 50% opacity
     * tint.
     */
    private fun setButtonAttachGif(status: Boolean) {
        val colorStateList = if (status) ContextCompat.getColorStateList(
            this, R.color.grey_b4b4c0
        ) else ContextCompat.getColorStateList(
            this, R.color.grey_b4b4c0_opcacity_50
        )

        findViewById<AppCompatImageView>(R.id.iv_add_gif).apply {
            isEnabled = status
            backgroundTintList = colorStateList
        }
    }

    /**
     * isAnimation is true for a pick from the balloon and always sets that emoji. false is the
     * plain tap, which deletes the current reaction if any and otherwise sets the given one. Both
     * paths need a non-null postData.
     */
    private fun setReaction(emojis: Emojis, isAnimation: Boolean) {
        isLike = postData?.reaction != null
        if (isAnimation) {
            presenter.setReaction(postData!!, emojis.id)
        } else {
            if (isLike) {
                presenter.deleteReaction(postData!!)
            } else {
                presenter.setReaction(postData!!, emojis.id)
            }
        }
    }

    private fun showMediaPost() {
        postData?.let { post ->
            findViewById<GridMediaView>(R.id.post_media).apply {
                // The grid is hidden when the post has no media but is bound in both cases.
                visibility = if (post.media.isNotEmpty()) View.VISIBLE else View.GONE
                bind(post)
            }
        }
    }

    /**
     * The listener is added and the data set on every call, because the sheet instance is reused
     * across openings.
     */
    private fun showPostAction() {
        if (postActionBottomSheet == null) {
            postActionBottomSheet = PostBottomSheet()
        }

        postActionBottomSheet?.let { fragment ->
            fragment.addListener(this)
            postData?.let { fragment.setData(it, "") }
            fragment.showDialogSafely(supportFragmentManager, "PostActionTag")
        }
    }

    /**
     * A visible sheet is dismissed first; then post and comment data are set only when non-null,
     * the action number is applied and the sheet is shown.
     */
    private fun showPostActionSheet(action: Int, postData: Post?, commentData: Comment?) {
        if (postActionSheet.isVisible) {
            postActionSheet.dismiss()
        }
        if (!postActionSheet.isVisible) {
            postData?.let { postActionSheet.setPostData(it) }
            commentData?.let { postActionSheet.setCommentData(it) }
            postActionSheet.setShowSheetAction(action)
            postActionSheet.show(supportFragmentManager, postActionSheet.tag)
        }
    }

    /**
     * Copies the post's media into a fresh list and opens MediaPreviewActivity at the tapped
     * position.
     */
    private fun showPreviewImage(position: Int) {
        val listMedia: ArrayList<Media> = arrayListOf()
        listMedia.clear()
        listMedia.addAll(postData?.media ?: arrayListOf())
        MediaPreviewActivity.newInstance(this, listMedia, position)
    }

    private fun stateMaxCharTextComment(inputLength: Int) {
        // Up to 280 characters passes null, clearing the error; anything longer shows the limit
        // message.
        previewMediaFragment.errorMessage(if (inputLength <= 280) null else R.string.label_you_have_reached_character_limit)
    }

    /**
     * The branch reads the old isModeSticker and the flag is flipped last; turning on moves the
     * layout to its end state, shows the popup and sets the keyboard icon, and turning off
     * reverses all three.
     */
    private fun toggleModeSticker() {
        if (!isModeSticker) {
            findViewById<MotionLayout>(R.id.detail_post_motion).transitionToEnd()
            emojisPopupMenu.show()
            findViewById<AppCompatImageView>(R.id.iv_toggle_sticker).background =
                ContextCompat.getDrawable(this, R.drawable.ic_q_keyboard)
        } else {
            findViewById<MotionLayout>(R.id.detail_post_motion).transitionToStart()
            emojisPopupMenu.dismiss()
            findViewById<AppCompatImageView>(R.id.iv_toggle_sticker).background =
                ContextCompat.getDrawable(this, R.drawable.ic_icon_system_sticker)
        }
        isModeSticker = !isModeSticker

    }

    /**
     * The counter is hidden when totalComment is null or 0; its text comes from the postData
     * field, not from the parameter.
     */
    private fun updateComment(postData: Post) {
        findViewById<AppCompatTextView>(R.id.tv_post_comment_counter).apply {
            visibility = if ((postData.totalComment ?: 0L) > 0L) View.VISIBLE else View.GONE
            text = this@DetailPostActivity.postData?.getPrettyCommentCounter(this@DetailPostActivity)
        }
    }

    /**
     * Pinned shows the pinned label, featured shows the featured label, otherwise ". " plus the
     * pretty date; the edited label is appended when createAt differs from updateAt. A pinned,
     * edited post reads "<pinned> <edited>".
     */
    @SuppressLint("SetTextI18n")
    private fun updateDatePost(postData: Post) {
        findViewById<AppCompatTextView>(R.id.tv_post_date).apply {
            text = (if (postData.isPinned) resources.getString(R.string.label_pinned_post)
            else postData.featuredPost?.let { resources.getString(R.string.label_featured_post) }
                ?: ". " + this@DetailPostActivity.postData?.getPrettyDate(this@DetailPostActivity)) + (
                    if (postData.createAt == postData.updateAt) "" else " " + getStringRes(R.string.label_post_edited)
                    )
        }
    }

    /**
     * Rebuilds the whole reaction area from the post: like counter, up to seven recent emoji slots
     * and the user's own reaction.
     */
    private fun updateReaction(postData: Post) {
        findViewById<AppCompatTextView>(R.id.tv_post_like_counter).apply {
            visibility = if ((postData.totalLike ?: 0L) > 0L) View.VISIBLE else View.GONE
            text = this@DetailPostActivity.postData?.getPrettyLikeCounter(this@DetailPostActivity)
        }

        val listViewComment = arrayListOf<View>(
            findViewById(R.id.iv_member_1),
            findViewById(R.id.iv_member_2),
            findViewById(R.id.iv_member_3),
            findViewById(R.id.iv_member_4),
            findViewById(R.id.iv_member_5),
            findViewById(R.id.iv_member_6),
            findViewById(R.id.iv_member_7),
        )
        // Slot i is shown and filled only if emojisLikes has a non-empty string at index i; with
        // three entries, slots 1 to 3 show and 4 to 7 hide. Each slot is cast to AppCompatTextView
        // when filled.
        listViewComment.forEachIndexed { i, _ ->
            listViewComment[i].apply {
                visibility = if (postData.emojisLikes.elementAtOrNull(i)?.isNotEmpty() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            if (postData.emojisLikes.elementAtOrNull(i)?.isNotEmpty() == true) {
                (listViewComment[i] as AppCompatTextView).text = postData.emojisLikes[i]
            }
        }

        // With no own reaction the default icon, grey text and the "like" label show; otherwise
        // the reaction's emoji and name show in the primary colour.
        val txtColor = if (postData.reaction != null) {
            ContextCompat.getColor(this, R.color.fontPrimary)
        } else {
            ContextCompat.getColor(this, R.color.grey_69707e)
        }

        findViewById<AppCompatImageView>(R.id.iv_emoji).apply {
            visibility = if (postData.reaction == null) View.VISIBLE else View.GONE
        }

        findViewById<AppCompatTextView>(R.id.tv_emoji).apply {
            visibility = if (postData.reaction == null) View.GONE else View.VISIBLE
            text = postData.reaction?.emoji ?: ""
        }

        findViewById<AppCompatTextView>(R.id.tv_reaction_name).apply {
            text = if (postData.reaction != null) postData.reaction?.getNameEmoji()
            else resources.getString(R.string.label_like)
            setTextColor(txtColor)
        }
    }

    override fun onBackPressed() {
        // From a deep link there is no screen below, so the game feed is opened with the game's id
        // and slug instead; the map is empty when gameInfo is null, and super is not called.
        if (pageFrom == "com.peldavik.forum.app.ui.activities.deeplink.DeepLinkActivity") {
            val jsonShared = LinkedHashMap<String, String>().apply {
                postData?.gameInfo?.let {
                    put("id", it.id.toString())
                    put("slug", it.slug.toString())
                }
            }
            val jsonShareds = Gson().toJson(jsonShared)
            ForumApplication.forumConfig?.getAuthorizedListener()?.let {
                it.authorized(
                    this,
                    "game_feed",
                    jsonShareds
                )
            }
        } else {
            // Other callers get an UpdatePostEvent carrying the pinned flag from launch before the
            // normal back navigation.
            postData?.copy(isPinned = isDefaultPinned)
                ?.let { EventBus.getDefault().post(UpdatePostEvent(it)) }
            super.onBackPressed()
        }
    }

    override fun onBookmarkAction(postId: String, isBookmark: Boolean) {
        // Opened from the bookmark feed, any bookmark change removes the post from that feed and
        // closes this screen; elsewhere the flag is just stored on postData.
        if (this@DetailPostActivity.pageFrom == "com.peldavik.forum.app.ui.fragments.post.feed.my.MyBookmarkPostFeedFragment") {
            postData?.let {
                EventBus.getDefault().post(DeletePostEvent(it))
            }
            finish()
        } else {
            postData?.isBookmarked = isBookmark
        }
    }

    override fun onClickItem(emojis: Emojis) {
        // A pick from the balloon always sets that emoji, even if a reaction already exists.
        customListEmojis.dismiss()
        setReaction(emojis, true)
    }

    /**
     * inject must run before any click can read gameFeedConfigPref, and initIntent before
     * onPrepare, which needs postData and its id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ForumAppComponent.component.inject(this)
        initIntent(intent)
        previewMediaFragment.background(R.color.grey_b4b4c0)
        onPrepare()
        title = resources.getString(R.string.label_post)
    }

    override fun onDeleteAction(id: String, isPost: Boolean) {
        // Posts are deleted as the whole post; comments by the id the sheet passed.
        if (isPost) {
            postData?.let { presenter.onDeletePost(it) }
        } else {
            presenter.onDeleteCommentPost(id)
        }
    }

    override fun onDeleteItemMedia(media: Media) {
        // Removing the attachment re-enables the GIF button, since at most one GIF is allowed.
        listMedia.remove(media)
        setButtonAttachGif(true)
    }

    /**
     * The keyboard is closed only outside sticker mode; the media grid is unbound and the EventBus
     * registration from onResume is dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        if (!isModeSticker) {
            val comment = findViewById<AppCompatEditText>(R.id.et_comment)
            comment.clearFocus()
            closeKeyboard(comment)
        }
        findViewById<GridMediaView>(R.id.post_media).unBind()
        EventBus.getDefault().unregisterSafely(this)

    }

    override fun onError(error: Error) {
        // Re-enables sending that the send tap disabled.
        findViewById<AppCompatImageView>(R.id.iv_send_comment).apply {
            isEnabled = true
        }

        // Code 422 tells other screens the creator is forbidden (when a dgId exists), opens
        // ForbidenActivity and closes this screen; any other error only shows its message.
        if (error.code == 422) {
            postData?.let {
                it.creator?.dgId?.let { id ->
                    EventBus.getDefault().post(PostEventForbiden(id))
                }
            }
            startActivity(Intent(this, ForbidenActivity::class.java))
            finish()
        } else {
            Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show()
        }

    }

    override fun onNeedLogin() {
        // The extra tells the login flow which sheet to reopen later: the post sheet or a
        // comment's sheet.
        gotoLoginPage(if (isPostClick) "extra_need_refreshed_post_feed" else "extra_need_refreshed_comment_post_feed")
    }

    /**
     * Signed in, the owner of the comment gets action 3, the owner of the post gets 4 for others'
     * comments, and everyone else gets 5; signed out also gets 5.
     */
    override fun onOptionsClick(comment: Comment) {
        isPostClick = false
        onCheckAuth(hasLogin = {
            if (comment.isMyComment()) {
                showPostActionSheet(3, null, comment)
            } else {
                if (postData?.isMyPost() == true) {
                    showPostActionSheet(4, null, comment)
                } else {
                    showPostActionSheet(5, null, comment)
                }
            }
        }, needLogin = {
            // Remembered so the sheet can be reopened after a refresh event
            preCommentData = comment
            showPostActionSheet(5, null, comment)
        })
    }

    /**
     * initUi runs first so the Intent's post is drawn; initAdapter needs the balloon, and
     * initEmojiKeyboard must precede initKeyboard because the keyboard observer may call
     * toggleModeSticker. Then the detail, first comment page and emoji list are requested.
     */
    override fun onPrepare() {
        initUi()
        initFragment()
        initComponentClick()
        initAdapter()
        initEmojiKeyboard()
        initKeyboard()
        getDetailPost(postData?.id!!)
        presenter.onGetCommentsPost(postData?.id ?: "")
        presenter.getEmojis()
    }

    override fun onResume() {
        super.onResume()
        // Coming back from ReactionActivity clears the flag, so the forbidden event can close this
        // screen again.
        isLaunchReaction = false
        if (commentAdapter.itemCount > 0) {
            // Rebinds existing comments and redraws the date line, whose relative date may have
            // changed while the screen was hidden.
            commentAdapter.notifyDataSetChanged()
        }
        postData?.let { updateDatePost(it) }
        if (isModeSticker) {
            toggleModeSticker()
        }
        onConfigurationChanged(Configuration())
        // Registers on every resume, using the safe variant since onResume runs many times; only
        // onDestroy unregisters.
        EventBus.getDefault().registerSafely(this)
    }

    override fun onSuccessCreateComment(comment: Comment) {
        // Child 2 of the flipper shows the comment list; the field is cleared and sending
        // re-enabled.
        findViewById<ViewFlipper>(R.id.vf_comment).displayedChild = 2
        findViewById<AppCompatEditText>(R.id.et_comment).setText("")
        findViewById<AppCompatImageView>(R.id.iv_send_comment).apply {
            isEnabled = true
        }

        // New comments go to the top of the shared list, announced as a single insert at 0.
        commentList.add(0, comment)
        commentAdapter.notifyItemInserted(0)
        try {
            // With more than two comments the scroll target is the y of the second row, else the
            // first; missing rows fall back to 200 and 0. If the lookup throws, the list is
            // scrolled to position 0 instead.
            val y: Number = if (commentList.size > 2) {
                findViewById<ViewGroup?>(R.id.rv_comment)
                    ?.getChildAt(1)?.y ?: 200.0
            } else {
                findViewById<ViewGroup?>(R.id.rv_comment)
                    ?.getChildAt(0)?.y ?: 0.0
            }
            findViewById<NestedScrollView>(R.id.ns_detail_post)
                .smoothScrollTo(0, y.toInt())
        } catch (e: Exception) {
            Timber.e(e)
            findViewById<RecyclerView>(R.id.rv_comment).scrollToPosition(0)
        }
        // The attachment is dropped from both the list and the preview, the GIF button comes back,
        // and the comment counter goes up by one.
        listMedia.clear()
        previewMediaFragment.clear()
        setButtonAttachGif(true)
        postData?.plusOrMinusComment(true)
        postData?.let { updateComment(it) }
    }

    override fun onSuccessDeleteComment(commentId: String) {
        // Removes the comment by id, announces the removal at its index and lowers the counter by
        // one.
        val dataComment = commentList.firstOrNull { it.id == commentId }
        val indexComment = commentList.indexOf(dataComment)
        commentList.removeAt(indexComment)
        commentAdapter.notifyItemRemoved(indexComment)
        postData?.plusOrMinusComment(false)
        postData?.let { updateComment(it) }
    }

    override fun onSuccessDeletePost(post: Post) {
        // Other screens drop the post through DeletePostEvent before this screen closes.
        EventBus.getDefault().post(DeletePostEvent(post))
        finish()
    }

    override fun onSuccessGetComments(items: List<Comment>) {
        findViewById<ViewFlipper>(R.id.vf_comment).displayedChild = 2
        // oldSize is taken before merging, so the new rows are reported as a range starting there.
        val oldSize = commentList.size
        commentList.addOrUpdateComment(items)

        // The first page is handed to the adapter as the shared list; later pages only announce
        // their range. Loading 10 then 10 more reports 10 items at 10; if the list does not grow,
        // the count is 0.
        if (commentAdapter.itemCount < 1) {
            commentAdapter.submitList(commentList)
        } else {
            commentAdapter.itemCount.let {
                commentAdapter.notifyItemRangeInserted(
                    oldSize,
                    commentList.size - oldSize
                )
            }
        }
    }

    override fun onSuccessGetDetailPost(post: Post) {
        // Entry point for every full redraw: the network detail, the update-screen result, an
        // in-place update and the Intent's post in initUi.
        postData = post
        findViewById<ShapeableImageView>(R.id.iv_post_avatar).apply {
            loadImage(post.getAvatar())
        }
        findViewById<AppCompatTextView>(R.id.tv_post_username).apply {
            text = post.getUsername()
        }
        findViewById<AppCompatTextView>(R.id.tv_post_text).apply {
            // Text shows only when the content has something besides whitespace.
            visibility = if (postData?.content != null && postData?.content?.trim()
                    ?.isNotEmpty() == true
            ) View.VISIBLE else View.GONE
            text = postData?.content
        }

        findViewById<LinearLayoutCompat>(R.id.ll_promotion)
            .visibility = if (postData?.featuredPost != null) View.VISIBLE else View.GONE

        // Pinned takes priority over featured for the badge icon; the promotion block itself shows
        // only for featured posts.
        if (postData?.featuredPost != null || postData?.isPinned == true) {
            findViewById<AppCompatImageView>(R.id.iv_post_promotion).apply {
                visible()
                val drawableRes = if (postData?.isPinned ?: false) {
                    R.drawable.ic_q_pinned_post
                } else {
                    R.drawable.ic_q_featured_post
                }
                loadImage(drawableRes)
            }

            // The link line is hidden when baseUrl is null or empty; the text is set after this
            // either way.
            if (postData?.featuredPost?.baseUrl == null || postData?.featuredPost?.baseUrl ?: "" == "") {
                findViewById<AppCompatTextView>(R.id.tv_link_promotion).apply {
                    gone()
                }
            }

            findViewById<AppCompatTextView>(R.id.tv_link_promotion).apply {
                text = postData?.featuredPost?.baseUrl
            }

            findViewById<AppCompatTextView>(R.id.tv_title_promotion).apply {
                text = postData?.featuredPost?.title
            }

            findViewById<AppCompatButton>(R.id.btn_click_promotion).apply {
                text = postData?.featuredPost?.buttonCaption
            }

        } else {
            findViewById<AppCompatImageView>(R.id.iv_post_promotion).gone()
        }
        showMediaPost()
        updateDatePost(post)
        updateReaction(post)
        updateComment(post)
    }

    override fun onSuccessGetEmojis(items: List<Emojis>) {
        // The adapter merges the items itself; the full notify then redraws the balloon list.
        emojisAdapter.addOrUpdate(items)
        emojisAdapter.notifyDataSetChanged()
    }

    override fun onSuccessUpdateReaction(post: Post) {
        // Reactions change the post object, so postData is replaced and both counters redrawn.
        this.postData = post
        updateReaction(post)
        updateComment(post)
    }

    override fun onUpdatePost(post: Post, isUpdated: Boolean) {
        // true means the sheet already applied the change: un-bookmarking from the bookmark feed
        // removes the post there and closes the screen, otherwise the post is redrawn. false opens
        // UpdatePostActivity through the launcher, whose result redraws the post.
        if (isUpdated) {
            if (pageFrom == "com.peldavik.forum.app.ui.fragments.post.feed.my.MyBookmarkPostFeedFragment" && !post.isBookmarked) {
                postData?.let {
                    EventBus.getDefault().post(DeletePostEvent(it))
                }
                postActionBottomSheet?.let { it.dismissDialogSafely() }
                finish()
            } else {
                onSuccessGetDetailPost(post)
            }
        } else {
            updatePostLauncher.launch(
                UpdatePostActivity.launch(
                    this@DetailPostActivity,
                    post
                )
            )
        }
    }

    private fun focusComment() {
        // Signed out, nothing happens, since the focus listener in initUi already handles login.
        onCheckAuth(hasLogin = {
            findViewById<AppCompatEditText>(R.id.et_comment).apply {
                requestFocus()
                this@DetailPostActivity.showKeyboard()
            }
        }, needLogin = {

        })
    }

    private fun getDetailPost(id: String) {
        presenter.onGetDetailPost(id)
    }

    private fun getGifSelectionListener(): GiphyDialogFragment.GifSelectionListener {
        return object : GiphyDialogFragment.GifSelectionListener {
            override fun onGifSelected(
                media: com.giphy.sdk.core.models.Media,
                searchTerm: String?,
                selectedContentType: GPHContentType
            ) {
                // The Giphy media id is stored as the link of a new attachment with a random id
                // and the GIF type.
                val mediaData = Media(
                    id = UUID.randomUUID(),
                    type = "file_attachment_gif",
                    linkMedia = media.id,
                    file = null
                )
                // Clearing first keeps a single GIF per comment; the preview shows it and the GIF
                // button is disabled until it is removed or sent.
                listMedia.clear()
                listMedia.add(mediaData)
                if (listMedia.isNotEmpty()) {
                    previewMediaFragment.add(listMedia)
                    setButtonAttachGif(false)
                }
            }

            override fun didSearchTerm(term: String) {

            }

            override fun onDismissed(selectedContentType: GPHContentType) {

            }
        }
    }

    private fun initFragment() {
        // Places the attachment preview in its container; onCreate has already set its background.
        addFragment(R.id.container_preview_image_detail_post, previewMediaFragment)
    }

    override fun onDeletePost(post: Post) {
        presenter.onDeletePost(post)
    }

    override fun onDeletePostsUser(creator: Creator) {

    }

    override fun onDismiss() {
        // Dismisses the reused preview dialog, which may be the instance the system recreated.
        imagePreviewDialogFragment.dismiss()
    }

    override fun onNavigateToLogin() {
        gotoLoginPage("extra_need_refreshed_post_feed")
    }

    @Subscribe
    fun onPostEventForbidden(event: PostEventForbiden) {
        // Uses the base back handling, so no UpdatePostEvent or deep-link routing happens; skipped
        // while ReactionActivity is on top.
        if (!isLaunchReaction) {
            super.onBackPressed()
        }
    }

    override fun onProfileClick(creator: Creator) {
        gotoProfile(creator)
    }

    @Subscribe
    fun onRefreshedCommentPostEvent(event: RefreshCommentPostEvent) {
        // After a refresh, the comment saved while logged out has its options reopened 50 ms
        // later; nothing happens if none was saved.
        PeldavikAndroidUtil.runOnUIThread({
            preCommentData?.let { onOptionsClick(it) }
        }, 50)
    }

    @Subscribe
    fun onRefreshedPostEvent(event: RefreshPostEvent) {
        // After a refresh the post options sheet is reopened 50 ms later.
        PeldavikAndroidUtil.runOnUIThread({
            showPostAction()
        }, 50)
    }
}
