/*
 * Lets a user write a post for one game, attach photos, videos or Giphy GIFs, and submit it,
 * acting as the view half of a presenter pair. The activity holds a draft Post whose content and
 * media list it edits in place, and the presenter reads that draft through onGetPost. User actions
 * (typing, attach buttons, submit, back) are forwarded to the presenter, which calls back through
 * the ViewV2 methods to toggle controls, open pickers, show warnings or finish. Picked or selected
 * media is first handed to the presenter for validation and only comes back through onShowMedia
 * before it joins the draft and the preview fragment. The presenter and Giphy dialog are rebuilt
 * on demand by onAttachView and dropped by onDetachView.
 */
package com.peldavik.forum.app.ui.activities.post.create

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.error.AppError
import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.themes.GPHTheme
import com.giphy.sdk.ui.themes.GridType
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.peldavik.forum.R
import com.peldavik.forum.app.infrastructures.events.CreatePostEvent
import com.peldavik.forum.app.misc.FileUtils
import com.peldavik.forum.app.misc.extension.toast
import com.peldavik.forum.app.ui.base.BaseActivity
import com.peldavik.forum.app.ui.fragments.createpreviewmedia.MediaMiniPreviewFragment
import com.peldavik.forum.domain.entity.common.Media
import com.peldavik.forum.domain.entity.error.ErrorAttachmentMedia
import com.peldavik.forum.domain.entity.game.Game
import com.peldavik.forum.domain.entity.post.Post
import app.dialog2.CustomAlertDialog
import kotlin.lazy as lazyValue
import app.ui.addFragment
import app.ui.dismissDialogSafely
import app.ui.getColorValue
import app.ui.getStringRes
import app.ui.getStringWithArgs
import app.ui.showActivityToast
import app.ui.showDialogSafely
import kotlinx.android.synthetic.main.activity_create_post.*
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import app.ui2.loadImageSized
import app.ui2.setBackgroundByState
import app.ui2.setBackgroundTintByState
import app.ui2.setOnDebouncedClick
import app.ui2.setTextColorByState
import app.ui2.textChanges
import java.io.File
import java.util.UUID

class CreatePostV2Activity : BaseActivity(R.layout.activity_create_post),
    CreatePostView.ViewV2,
    MediaMiniPreviewFragment.OnPreviewImageListener {
    /**
     * Draft sent on submit; created in initIntent and mutated by the text watcher and the media
     * callbacks, so it must exist before initView starts listening.
     */
    private var post: Post? = null
    private var presenter: CreatePostView.PresenterV2? = null
    /**
     * Nulled on detach and recreated by the next initGiphy, which also reattaches the selection
     * listener.
     */
    private var giphyDialogFragment: GiphyDialogFragment? = null
    /**
     * Built once on first access; initGiphy later overwrites its media types and renditions before
     * each use.
     */
    private val settings: GPHSettings by lazyValue {
        GPHSettings(
            gridType = GridType.waterfall,
            theme = GPHTheme.Dark,
            stickerColumnCount = 3,
            showSuggestionsBar = true,
        )
    }

    private var mediaMiniPreviewFragment: MediaMiniPreviewFragment? = null

    /**
     * Order matters: the preview fragment must exist before media callbacks arrive, the presenter
     * must be attached before initView queries the user profile, and the draft must exist before
     * text changes are written into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getStringRes(R.string.label_create_post)
        initFragment()
        onAttachView()
        initIntent(intent)
        initView()
    }

    private fun initFragment() {
        // An existing fragment instance is reused, so repeated calls add the same instance. After a
        // recreation the restored one is taken.
        if (mediaMiniPreviewFragment == null) mediaMiniPreviewFragment =
            supportFragmentManager.findFragmentById(R.id.container_preview_image_create_post) as? MediaMiniPreviewFragment
                ?: MediaMiniPreviewFragment()
        addFragment(
            R.id.container_preview_image_create_post,
            mediaMiniPreviewFragment!!
        )
    }

    private fun initGiphy() {
        settings.apply {
            mediaTypeConfig =
                arrayOf(GPHContentType.gif, GPHContentType.recents)
            renditionType = RenditionType.fixedWidthSmall
            confirmationRenditionType = RenditionType.fixedWidthSmallStill
        }
        // The settings only affect the dialog when it is created here; an existing instance keeps
        // the settings it was built with.
        if (giphyDialogFragment == null) giphyDialogFragment =
            GiphyDialogFragment.newInstance(settings)
        giphyDialogFragment?.gifSelectionListener = getGifSelectionListener()
    }

    private fun initIntent(intent: Intent) {
        // A missing game id falls back to 1, and a missing slug stays null.
        val gameId = intent.getIntExtra(EXTRA_GAME_ID, 1)
        val gameSlug = intent.getStringExtra(EXTRA_GAME_SLUG)
        val game = Game(id = gameId, slug = gameSlug, name = "")
        // The media list is mutable because onShowMedia, onDeleteMedia and onUpdateMedia edit it
        // directly.
        post = Post(id = "", content = "", gameInfo = game, media = arrayListOf(), isBookmarked = false, isPinned = false, linkPost = "")
    }

    private fun initView() {
        // Calls onAttach a second time with the same presenter instance, since onCreate already
        // attached it.
        onAttachView()
        presenter?.contentChanges()
        iv_avatar.loadImageSized(presenter?.getUserProfile()?.getAvatar())

        tv_name_creator.text = presenter?.getUserProfile()?.getUsername()
        // The 50 ms debounce means quick keystrokes produce one content update and one presenter
        // check instead of one per character.
        et_post.textChanges()
            .debounce(50)
            .onEach {
                post?.content = it.toString()
                presenter?.contentChanges()
            }
            .launchIn(lifecycleScope)
        btn_submit_post.apply {
            text = getStringRes(R.string.label_post)
            setOnDebouncedClick {
                presenter?.createPost()
            }
        }

        btn_clear.setOnDebouncedClick {
            mediaMiniPreviewFragment?.clear()
        }

        ll_add_photos_or_videos.setOnDebouncedClick {
            resultLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            )
        }

        ll_add_gif.setOnDebouncedClick {
            // true marks the GIF path; the photo/video path passes false once storage permission
            // is granted.
            presenter?.addAttachment(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-attaches on each resume, so after onDetachView has dropped the presenter a fresh one
        // is created here.
        onAttachView()
    }

    override fun onDestroy() {
        super.onDestroy()
        onDetachView()
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * as the AndroidX result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            var readGranted = false
            for (entry in result.entries) {
                // Only the read-storage entry matters; if it is absent or denied nothing happens
                // and no attachment flow starts.
                if (entry.key == Manifest.permission.READ_EXTERNAL_STORAGE) readGranted = entry.value
            }
            if (readGranted) {
                onAttachView()
                presenter?.addAttachment(false)
            }
        }

    /**
     * Repaints the overflow highlight from scratch on each call, so stale spans from an earlier
     * length never remain.
     */
    override fun onErrorMaxCharPost(
        isError: Boolean,
        currentLength: Int,
        maxLength: Int,
    ) {
        val error = if (isError)
            // An empty helper text clears any earlier limit message.
            getStringRes(R.string.label_error_character_limit) else ""

        til_post.apply {
            counterMaxLength = maxLength
            helperText = error
        }

        val spanExceed = BackgroundColorSpan(
            getColorValue(R.color.grey_3f424a_opacity_45),
        )

        val spanNormal = BackgroundColorSpan(
            Color.TRANSPARENT
        )

        // setSpan throws when a range passes the real text length, so a currentLength that does
        // not match the field's text is logged here instead of crashing.
        kotlin.runCatching {
            et_post.text?.let { text ->
                text.getSpans(0, text.length, BackgroundColorSpan::class.java)
                    .forEach { text.removeSpan(it) }
            }
            // Example: with maxLength 500 and currentLength 520, characters 0 to 499 get the
            // transparent span and 500 to 519 get the grey overflow highlight.
            if (currentLength > maxLength) {
                et_post.text?.setSpan(
                    spanNormal,
                    0,
                    maxLength,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                et_post.text?.setSpan(
                    spanExceed,
                    maxLength,
                    currentLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            } else {
                // For an empty field the end becomes 0, giving a zero-length span instead of a
                // negative range.
                et_post.text?.setSpan(
                    spanNormal,
                    0,
                    (if (currentLength == 0) 1 else currentLength) - 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }.onFailure { Timber.e(it) }
    }

    /**
     * The presenter decides whether to leave directly or ask first; the actual back navigation
     * happens only through onBackView.
     */
    override fun onBackPressed() {
        presenter?.onBackView()
    }

    /**
     * Calls the base behaviour so this path bypasses the presenter-routed override above.
     */
    override fun onBackView() {
        super.onBackPressed()
    }

    override fun onDeleteItemMedia(media: Media) {
        presenter?.deleteAttachment(media)
    }

    override fun onDeleteMedia(media: Media) {
        try {
            // When no item matches the id, findLast yields null, indexOf returns -1 and removeAt
            // throws, which the catch below logs so nothing is removed.
            post?.media?.indexOf(post?.media?.findLast { it.id == media.id })
                ?.let { p -> post?.media?.removeAt(p) }
        } catch (e: IndexOutOfBoundsException) {
            Timber.e(e)
        }
    }

    override fun onEnableEditTextPost(isEnabled: Boolean) {
        et_post.isEnabled = isEnabled
    }

    override fun onEnabledButtonPost(isEnabled: Boolean) {
        btn_submit_post.isEnabled = isEnabled
    }

    override fun onEnabledAttachmentGif(isEnabled: Boolean) {
        ll_add_gif.apply {
            this.isEnabled = isEnabled
            setBackgroundByState(
                isEnabled,
                R.drawable.peldavik_background_rounded_10sdp,
                R.drawable.peldavik_background_rounded_10sdp_opacity_50
            )
        }

        iv_icon_gif.setBackgroundTintByState(
            isActive = isEnabled,
            activeRes = R.color.grey_b4b4c0,
            inactiveRes = R.color.grey_b4b4c0_opcacity_50
        )

        tv_label_gif.setTextColorByState(
            isActive = isEnabled,
            activeRes = R.color.grey_b4b4c0,
            inactiveRes = R.color.grey_b4b4c0_opcacity_50
        )
    }

    override fun onEnabledAttachmentMedia(isEnabled: Boolean) {
        ll_add_photos_or_videos.apply {
            this.isEnabled = isEnabled
            setBackgroundByState(
                isEnabled,
                R.drawable.peldavik_background_rounded_10sdp,
                R.drawable.peldavik_background_rounded_10sdp_opacity_50
            )
        }

        iv_icon_photo_or_file.setBackgroundTintByState(
            isActive = isEnabled,
            activeRes = R.color.grey_b4b4c0,
            inactiveRes = R.color.grey_b4b4c0_opcacity_50
        )

        tv_label_photo_or_file.setTextColorByState(
            isActive = isEnabled,
            activeRes = R.color.grey_b4b4c0,
            inactiveRes = R.color.grey_b4b4c0_opcacity_50
        )
    }

    override fun onError(error: AppError) {
        this.showActivityToast(error.message)
    }

    override fun onGetPost(): Post? {
        return post
    }

    /**
     * The value passed in is used as the maximum number of items the picker allows, and it opens
     * with video but no camera.
     */
    override fun onOpenFilePicker(requestCode: Int) {
        // Opens the Jupuk media picker for the given request code
        com.peldavik.jupuk.FilePickerBuilder()
            .setMaxCount(requestCode)
            .enableVideoPicker(true)
            .enableCameraSupport(false)
            .showGifs(true)
            .showFolderView(false)
            .enableSelectAll(false)
            .pickPhoto(this)
    }

    override fun onOpenGif() {
        initGiphy()
        giphyDialogFragment?.showDialogSafely(supportFragmentManager, "GiphyDialogTag")
    }

    override fun onShowDiscardPost() {
        val titleDialogLeave = resources.getString(R.string.label_title_leave_create_post)
        val descDialogLeave = resources.getString(R.string.label_description_leave_create_post)
        val positiveDialog = resources.getString(R.string.label_leave_page)
        val negativeDialog = resources.getString(R.string.label_stay_on_page)
        CustomAlertDialog(this, titleDialogLeave, descDialogLeave).apply {
            setPositiveButton(positiveDialog) {
                // Goes straight to the base back handling, so the presenter is not asked again.
                onBackView()
            }
            setNegativeButton(negativeDialog)
            create2().show()
        }
    }

    /**
     * Picked items are appended to the draft and the whole accumulated list, not just the new
     * items, is passed to the preview fragment.
     */
    override fun onShowMedia(media: List<Media>) {
        val mergedElement = post?.media
        if (mergedElement != null) {
            mergedElement.addAll(media)
            mediaMiniPreviewFragment?.add(mergedElement)
        }
    }

    override fun onShowWarningMedia(
        error: ErrorAttachmentMedia,
        imageCount: Int,
        videoCount: Int,
        videoSize: Int
    ) {
        // A message is either a string resource id, formatted with the counts that fit its error
        // type, or a ready string used as is. Example: an ImageErrorLimit with imageCount 4 fills
        // the resource's placeholder with 4.
        val errorMessage = when (val message = error.message) {
            is Int -> {
                when (error) {
                    is ErrorAttachmentMedia.ImageErrorLimit,
                    is ErrorAttachmentMedia.ImageErrorLimitAndFileType -> getStringWithArgs(
                        message,
                        imageCount
                    )
                    is ErrorAttachmentMedia.VideoErrorLimit,
                    is ErrorAttachmentMedia.VideoErrorLimitAndFileType -> getStringWithArgs(
                        message,
                        videoCount
                    )
                    is ErrorAttachmentMedia.AttachmentErrorLimit,
                    is ErrorAttachmentMedia.AttachmentErrorLimitAndFileType -> getStringWithArgs(
                        message,
                        imageCount,
                        videoCount
                    )
                    is ErrorAttachmentMedia.VideoErrorLimitFileSize -> getStringWithArgs(
                        message,
                        videoSize
                    )
                    else -> getStringRes(message)
                }
            }
            else -> message as String
        }
        mediaMiniPreviewFragment?.warningMessage(errorMessage)
    }

    override fun onSuccessCreatePost(post: Post) {
        // Detaches before finishing so the presenter is released before the event goes out and the
        // screen closes.
        onDetachView()
        // Listeners subscribed to CreatePostEvent receive the created post.
        org.greenrobot.eventbus.EventBus.getDefault().post(CreatePostEvent(post))
        finish()
    }

    override fun onUpdateMedia(media: Media) {
        try {
            // The item is replaced and the preview refreshed only when an item with the same id is
            // found; otherwise set(-1) throws and is logged.
            post?.media?.indexOf(post?.media?.findLast { it.id == media.id })
                ?.let { postIndex ->
                    post?.media?.set(postIndex, media)
                    mediaMiniPreviewFragment?.update(media)
                }
        } catch (e: IndexOutOfBoundsException) {
            Timber.e(e)
        }
    }

    /**
     * Safe to call repeatedly: the presenter is created only when missing, but onAttach and
     * initGiphy run on every call.
     */
    override fun onAttachView() {
        if (presenter == null) {
            presenter = CreatePostV2Presenter()
        }
        presenter?.onAttach(this)
        initGiphy()
    }

    override fun onDetachView() {
        // Presenter and dialog are dropped so the next onAttachView builds fresh ones.
        presenter?.onDestroy()
        presenter = null
        giphyDialogFragment = null
    }

    private fun getGifSelectionListener(): GiphyDialogFragment.GifSelectionListener {
        return object : GiphyDialogFragment.GifSelectionListener {
            override fun didSearchTerm(term: String) {
                // Search terms are ignored
            }

            override fun onDismissed(selectedContentType: GPHContentType) {
                // On gif selection dialog dismissed
                giphyDialogFragment?.dismissDialogSafely()
            }

            override fun onGifSelected(
                media: com.giphy.sdk.core.models.Media,
                searchTerm: String?,
                selectedContentType: GPHContentType
            ) {
                // A GIF gets a random local id and keeps the Giphy id as its link; it has no file,
                // unlike picked photos and videos.
                val mediaGiphy =
                    Media(
                        id = UUID.randomUUID(),
                        type = "file_attachment_gif",
                        linkMedia = media.id,
                        file = null
                    )
                // Goes through the same validation as picked files, so limits are enforced before
                // it reaches the draft.
                presenter?.validateAttachment(listOf(mediaGiphy))
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 233 that succeeded and carry data are handled; all others
        // are ignored.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 233) {
            // The picker returns file paths, each turned into a File-based Uri before conversion.
            val getSelected = data.getStringArrayListExtra("SELECTED_PHOTOS")
            if ((getSelected?.size ?: 0) > 0) {
                try {
                    val selectedMedia = arrayListOf<Media>()
                    selectedMedia.clear()
                    getSelected?.forEach {
                        // Any failure while converting one path aborts the whole batch and shows
                        // the toast, so none of the selection is validated.
                        selectedMedia.add(Media(UUID.randomUUID(), type = "", linkMedia = "", file = FileUtils.from(
                            uri = Uri.fromFile(File(it)))))
                    }
                    presenter?.validateAttachment(selectedMedia)
                } catch (e: Exception) {
                    toast("cant pick photos/video. file does not exist")
                }
            } else {
                // An empty or missing selection shows the same message as a failed conversion.
                toast("cant pick photos/video. file does not exist")
            }
        }
    }

    companion object {
        const val EXTRA_GAME_ID = "co.id.obrolia.extra_game_id"
        const val EXTRA_GAME_SLUG = "co.id.obrolia.extra_game_slug"

        /**
         * Entry point for other screens; the game id and slug become the draft's game info in
         * initIntent.
         */
        fun launch(context: Context, gameId: Int, gameSlug: String) {
            val intent = Intent(context, CreatePostV2Activity::class.java).apply {
                putExtra(EXTRA_GAME_ID, gameId)
                putExtra(EXTRA_GAME_SLUG, gameSlug)
            }
            context.startActivity(intent)
        }
    }
}
