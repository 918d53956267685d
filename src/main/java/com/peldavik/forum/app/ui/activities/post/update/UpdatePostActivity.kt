/*
 * Lets the user edit an existing forum post's text and attachments, following a view/presenter
 * split in which this activity renders state and forwards user actions to
 * UpdatePostContract.Presenter. The post comes in as an intent extra and is held in `post`. Text
 * edits, picked files and chosen GIFs change it in place or are sent to the presenter for
 * validation. The presenter calls back through the View methods to enable controls, show warnings,
 * add media or finish with the saved post. The presenter is attached on create, resume and
 * permission grant, and released on destroy.
 */
package com.peldavik.forum.app.ui.activities.post.update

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
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.giphy.sdk.ui.themes.GPHTheme
import com.giphy.sdk.ui.themes.GridType
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.peldavik.commons.ui.view.button.QButtonView
import com.peldavik.forum.R
import app.dialog2.CustomAlertDialog
import app.dialog2.createUnsafeLazy
import app.error.AppError
import com.peldavik.forum.app.infrastructures.events.UpdatePostEvent
import com.peldavik.forum.app.misc.FileUtils
import com.peldavik.forum.app.misc.extension.toast
import app.ui.addFragment
import com.peldavik.forum.app.ui.base.BaseActivity
import app.ui.dismissDialogSafely
import com.peldavik.forum.app.ui.fragments.createpreviewmedia.MediaMiniPreviewFragment
import app.ui.getColorValue
import app.ui.getStringRes
import app.ui.getStringWithArgs
import app.ui.showActivityToast
import app.ui.showDialogSafely
import app.ui2.loadImageSized
import app.ui2.setBackgroundByState
import app.ui2.setBackgroundTintByState
import app.ui2.setOnDebouncedClick
import app.ui2.setTextColorByState
import app.ui2.textChanges
import com.peldavik.forum.domain.entity.common.Media
import com.peldavik.forum.domain.entity.error.ErrorAttachmentMedia
import com.peldavik.forum.domain.entity.post.Post
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.io.File
import java.util.UUID

/**
 * The shared `post` field is the working copy. The text watcher, media callbacks and presenter
 * (through onGetPost) all read or change the same instance.
 */
class UpdatePostActivity : BaseActivity(R.layout.activity_create_post), UpdatePostContract.View,
    MediaMiniPreviewFragment.OnPreviewImageListener {

    /**
     * Created lazily by onAttachView and set back to null in onDetachView, so every call on it is
     * null-safe and silently skipped while detached.
     */
    private var presenter: UpdatePostContract.Presenter? = null

    /**
     * The same GPHSettings instance is reused, and initGiphy overwrites its media types and
     * renditions on each call.
     */
    private val settings by createUnsafeLazy {
        GPHSettings(
            gridType = GridType.waterfall,
            theme = GPHTheme.Dark,
            stickerColumnCount = 3,
            showSuggestionsBar = true,
        )
    }
    /**
     * Built once per attach cycle by initGiphy and cleared in onDetachView, so a later attach
     * builds a new dialog from the same settings.
     */
    private var giphyDialogFragment: GiphyDialogFragment? = null
    /**
     * Comes from the fragment manager when one already exists in the preview container, otherwise
     * it is created in initFragment.
     */
    private var mediaMiniPreviewFragment: MediaMiniPreviewFragment? = null
    private var post: Post? = null

    /**
     * Lets the presenter read the post being edited, and returns null until initIntent has run.
     */
    override fun onGetPost(): Post? = post

    /**
     * Only the READ_EXTERNAL_STORAGE entry of the result matters. If it is denied or missing from
     * the map, nothing happens. If it is granted, the presenter is re-attached before
     * addAttachment(false) is asked for a non-GIF attachment.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            val readPermission = granted.entries.filter {
                it.key == Manifest.permission.READ_EXTERNAL_STORAGE
            }.getOrNull(0)?.value
            if (readPermission == true) {
                onAttachView()
                presenter?.addAttachment(false)
            }
        }

    companion object {
        /**
         * The same key carries the post into the activity (initIntent) and back out as the result
         * extra (onSuccessUpdatePost).
         */
        const val EXTRA_POST = "co.id.obrolia.extra_post"
        /**
         * Only builds the Intent, so the caller must start it. The Post is read back with
         * getParcelableExtra, so it has to be Parcelable.
         */
        fun launch(context: Context, post: Post) =
            Intent(context, UpdatePostActivity::class.java).apply {
                putExtra(EXTRA_POST, post)
            }
    }

    /**
     * A fragment the fragment manager already holds in the container is reused and not added a
     * second time. A new fragment is created and added only when the container is empty.
     */
    private fun initFragment() {
        if (mediaMiniPreviewFragment == null) {
            mediaMiniPreviewFragment = supportFragmentManager
                .findFragmentById(R.id.container_preview_image_create_post) as? MediaMiniPreviewFragment
            if (mediaMiniPreviewFragment != null) return
            mediaMiniPreviewFragment = MediaMiniPreviewFragment()
        }
        addFragment(R.id.container_preview_image_create_post, mediaMiniPreviewFragment!!)
    }

    /**
     * Safe to call repeatedly: the dialog is created only when the field is null, but the
     * selection listener is reattached every time.
     */
    private fun initGiphy() {
        with(settings) {
            mediaTypeConfig = arrayOf(GPHContentType.gif, GPHContentType.recents)
            renditionType = RenditionType.fixedWidthSmall
            confirmationRenditionType = RenditionType.fixedWidthSmallStill
        }

        if (giphyDialogFragment == null) {
            giphyDialogFragment = GiphyDialogFragment.newInstance(settings)
        }
        giphyDialogFragment?.setGifSelectionListener(getGifSelectionListener())
    }

    /**
     * Must run after initIntent, because presenter.start() and the text watcher both rely on
     * `post` already being set.
     */
    private fun initView() {
        onAttachView()
        presenter?.start()

        val etPost = findViewById<TextInputEditText>(R.id.et_post)
        // Edits are debounced by 50 ms, so a burst of keystrokes produces one update. Each update
        // writes the text into post.content before telling the presenter, which then checks the
        // current content. The collection ends with the lifecycle scope.
        etPost.textChanges()
            .debounce(50)
            .onEach {
                post?.content = it.toString()
                presenter?.contentChanges()
            }.launchIn(lifecycleScope)

        val btnSubmitPost = findViewById<QButtonView>(R.id.btn_submit_post).apply {
            text = getStringRes(R.string.label_save)
        }

        // Saving is delegated entirely to the presenter, and the debounced click keeps rapid taps
        // from triggering repeated saves.
        btnSubmitPost.setOnDebouncedClick {
            presenter?.updatePost()
        }

        // The media button first asks for read permission. The actual attachment request happens
        // in resultLauncher's callback, not here.
        findViewById<LinearLayoutCompat>(R.id.ll_add_photos_or_videos).setOnDebouncedClick {
            resultLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            )
        }

        // The GIF button goes straight to the presenter, with no permission request.
        findViewById<LinearLayoutCompat>(R.id.ll_add_gif).setOnDebouncedClick {
            presenter?.addAttachment(true)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results with no data are ignored. Only request code 233 is
        // handled.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                233 -> {
                    val selectedPhoto = data.getStringArrayListExtra("SELECTED_PHOTOS")
                    // A missing or empty "SELECTED_PHOTOS" list gives the same toast as a failure
                    // while building the files.
                    if ((selectedPhoto?.size ?: 0) > 0) {
                        try {
                            val items = mutableListOf<Media>()
                            items.clear()
                            selectedPhoto?.forEach {
                                // Each path becomes a Media with a fresh random id, empty type and
                                // link, and a File resolved through FileUtils. The whole batch
                                // then goes to the presenter for validation as one call.
                                items.add(
                                    Media(
                                        id = UUID.randomUUID(),
                                        type = "",
                                        linkMedia = "",
                                        file = File(it).let { path ->
                                            FileUtils.from(Uri.fromFile(path))
                                        }
                                    )
                                )
                            }
                            presenter?.validateAttachment(items)
                        } catch (e: Exception) {
                            this.toast("cant pick photos/video. file does not exist")
                        }
                    } else {
                        this.toast("cant pick photos/video. file does not exist")
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Idempotent with respect to the presenter instance: one presenter is created and re-attached
     * on every call. Called from onCreate, initView, onResume and the permission callback.
     */
    override fun onAttachView() {
        if (presenter == null) {
            presenter = UpdatePostPresenter()
        }
        presenter?.onAttach(this)
        initGiphy()
    }

    /**
     * The presenter decides what back does. It may call onBackView to really leave or, for
     * instance, ask for onShowDiscardPost.
     */
    override fun onBackPressed() {
        presenter?.onBackView()
    }

    /**
     * Performs the real back navigation, bypassing the override above.
     */
    override fun onBackView() {
        super.onBackPressed()
    }

    /**
     * Order matters: the preview fragment must exist before the presenter can push media to it,
     * and the post must be read from the intent before initView starts the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getStringRes(R.string.label_update_post)

        initFragment()
        onAttachView()
        initIntent(intent)
        initView()
    }

    override fun onDeleteItemMedia(media: Media) {
        presenter?.deleteAttachment(media)
    }

    /**
     * Removes the entry whose id matches, using the last match. If no id matches, indexOf gets
     * null and returns -1, so removeAt throws IndexOutOfBoundsException, which is only logged.
     */
    override fun onDeleteMedia(media: Media) {
        try {
            if (post?.media != null) {
                val position = post?.media?.indexOf(post?.media?.findLast { it.id == media.id }) ?: 0
                post?.media?.removeAt(position)
            }
        } catch (e: IndexOutOfBoundsException) {
            Timber.e(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Presenter and GIF dialog references are dropped after the activity is destroyed.
        onDetachView()
    }

    override fun onDetachView() {
        presenter?.onDestroy()
        presenter = null
        giphyDialogFragment = null
    }

    override fun onEnableEditTextPost(enable: Boolean) {
        findViewById<TextInputEditText>(R.id.et_post).isEnabled = enable
    }

    /**
     * The enabled flag and the full or 50% opacity styling of the container, icon and label are
     * all switched together, so the button looks the way it behaves.
     */
    override fun onEnabledAttachmentGif(isEnabled: Boolean) {
        findViewById<LinearLayoutCompat>(R.id.ll_add_gif).isEnabled = isEnabled

        findViewById<LinearLayoutCompat>(R.id.ll_add_gif).setBackgroundByState(
            isEnabled,
            R.drawable.peldavik_background_rounded_10sdp,
            R.drawable.peldavik_background_rounded_10sdp_opacity_50
        )

        findViewById<AppCompatImageView>(R.id.iv_icon_gif).setBackgroundTintByState(
            isEnabled,
            R.color.grey_b4b4c0,
            R.color.grey_b4b4c0_opcacity_50
        )

        findViewById<AppCompatTextView>(R.id.tv_label_gif).setTextColorByState(
            isEnabled,
            R.color.grey_b4b4c0,
            R.color.grey_b4b4c0_opcacity_50
        )
    }

    override fun onEnabledAttachmentMedia(isEnabled: Boolean) {
        findViewById<LinearLayoutCompat>(R.id.ll_add_photos_or_videos).isEnabled = isEnabled

        findViewById<LinearLayoutCompat>(R.id.ll_add_photos_or_videos).setBackgroundByState(
            isEnabled,
            R.drawable.peldavik_background_rounded_10sdp,
            R.drawable.peldavik_background_rounded_10sdp_opacity_50
        )

        findViewById<AppCompatImageView>(R.id.iv_icon_photo_or_file).setBackgroundTintByState(
            isEnabled,
            R.color.grey_b4b4c0,
            R.color.grey_b4b4c0_opcacity_50
        )

        findViewById<AppCompatTextView>(R.id.tv_label_photo_or_file).setTextColorByState(
            isEnabled,
            R.color.grey_b4b4c0,
            R.color.grey_b4b4c0_opcacity_50
        )
    }

    override fun onEnabledButtonPost(isEnabled: Boolean) {
        findViewById<QButtonView>(R.id.btn_submit_post).isEnabled = isEnabled
    }

    override fun onError(appError: AppError) {
        showActivityToast(appError.message)
    }

    /**
     * Sets the counter limit and helper text, then repaints background spans over the post text.
     * Old BackgroundColorSpans are removed first so repeated calls do not stack.
     */
    override fun onErrorMaxCharPost(show: Boolean, charCount: Int, maxLength: Int) {
        val limitError = if (show) getStringRes(R.string.label_error_character_limit) else ""

        findViewById<TextInputLayout>(R.id.til_post).apply {
            counterMaxLength = maxLength
            helperText = limitError
        }.also {
            val bgNormal = BackgroundColorSpan(getColorValue(R.color.grey_3f424a_opacity_45))
            val bgError = BackgroundColorSpan(Color.TRANSPARENT)

            try {
                // Zero is bumped to 1 so the span end below (theLastIndex - 1) never drops below
                // 0. For example, charCount 0 gives a span of 0..0.
                val theLastIndex = if (charCount == 0) charCount + 1 else charCount

                val etText = findViewById<TextInputEditText>(R.id.et_post).text
                etText?.getSpans(0, etText.length, BackgroundColorSpan::class.java)?.forEach {
                    etText.removeSpan(it)
                }

                // Example: with charCount 120 and maxLength 100, characters 0..100 get the
                // transparent span and 100..120 get the grey span, marking the overflow. With
                // charCount 40, only 0..39 gets the transparent span.
                if (charCount > maxLength) {
                    findViewById<TextInputEditText>(R.id.et_post).text?.setSpan(
                        bgError,
                        0,
                        maxLength,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    findViewById<TextInputEditText>(R.id.et_post).text?.setSpan(
                        bgNormal,
                        maxLength,
                        charCount,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                } else {
                    findViewById<TextInputEditText>(R.id.et_post).text?.setSpan(
                        bgError,
                        0,
                        theLastIndex - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable)
            }
        }
    }

    /**
     * The presenter passes the number of files that may still be picked, which becomes the
     * picker's maximum selection. Videos and GIFs may be selected, while the camera, folder view
     * and select-all are turned off.
     */
    override fun onOpenFilePicker(count: Int) {
        com.peldavik.jupuk.FilePickerBuilder().setMaxCount(count).enableVideoPicker(true).enableCameraSupport(false).showGifs(true).showFolderView(false).enableSelectAll(false).pickPhoto(this)
    }

    /**
     * Calls initGiphy again, because onDetachView may have cleared the dialog.
     */
    override fun onOpenGif() {
        initGiphy()
        giphyDialogFragment?.showDialogSafely(supportFragmentManager, "GiphyDialogTag")
    }

    override fun onResume() {
        super.onResume()
        onAttachView()
    }

    /**
     * Choosing to leave goes through onBackView, skipping the presenter. Choosing to stay just
     * closes the dialog.
     */
    override fun onShowDiscardPost() {
        CustomAlertDialog(
            context = this,
            title = resources.getString(R.string.label_title_leave_create_post),
            message = resources.getString(R.string.label_description_leave_create_post)
        ).apply {
            setPositiveButton(
                resources.getString(R.string.label_leave_page)
            ) { onBackView() }
            setNegativeButton(
                resources.getString(R.string.label_stay_on_page)
            )
        }.create2().show()
    }

    /**
     * Accepted media is appended to the post, and the whole list is passed to the preview
     * fragment. If the post or its media list is null, nothing is shown.
     */
    override fun onShowMedia(media: List<Media>) {
        post?.media?.let {
            it.addAll(media)
            mediaMiniPreviewFragment?.add(it)
        }
    }

    override fun onShowWarningMedia(
        error: ErrorAttachmentMedia,
        imageCount: Int,
        videoCount: Int,
        maxSize: Int,
    ) {
        // A String message is shown as it is. An Int is used as a string resource id, and the
        // error's subtype picks the format arguments: image count, video count, both counts, or
        // maximum size.
        val message =
            when (val errMessage = error.message) {
                is String -> errMessage
                is Int -> {
                    when (error) {
                        is ErrorAttachmentMedia.ImageErrorLimit,
                        is ErrorAttachmentMedia.ImageErrorLimitAndFileType,
                        -> {
                            getStringWithArgs(errMessage, imageCount)
                        }

                        is ErrorAttachmentMedia.VideoErrorLimit,
                        is ErrorAttachmentMedia.VideoErrorLimitAndFileType,
                        -> {
                            getStringWithArgs(errMessage, videoCount)
                        }

                        is ErrorAttachmentMedia.AttachmentErrorLimit,
                        is ErrorAttachmentMedia.AttachmentErrorLimitAndFileType,
                        -> {
                            getStringWithArgs(errMessage, imageCount, videoCount)
                        }

                        is ErrorAttachmentMedia.VideoErrorLimitFileSize -> {
                            getStringWithArgs(errMessage, maxSize)
                        }

                        else -> {
                            getStringRes(error.message as Int)
                        }
                    }
                }
                else -> errMessage as String
            }
        mediaMiniPreviewFragment?.warningMessage(message)
    }

    /**
     * Stores the post the presenter provides, which may be a different instance from the intent's,
     * and fills the avatar, username, text and media preview from it.
     */
    override fun onSuccessSetPost(post: Post) {
        this.post = post
        val creator = post.creator

        val ivAvatar = findViewById<ShapeableImageView>(R.id.iv_avatar)
        ivAvatar.loadImageSized(
            model = creator?.avatar,
            placeholderRes = R.drawable.ic_q_user_avatar
        )

        val tvNameCreator = findViewById<AppCompatTextView>(R.id.tv_name_creator).apply {
            text = creator?.username
        }

        findViewById<TextInputEditText>(R.id.et_post).apply {
            setText(post.content)
        }

        mediaMiniPreviewFragment?.add(this.post?.media ?: mutableListOf())
    }

    /**
     * The saved post is both broadcast as an UpdatePostEvent on the default EventBus and returned
     * under EXTRA_POST with RESULT_OK before the activity finishes.
     */
    override fun onSuccessUpdatePost(post: Post) {
        Intent().apply {
            putExtra(UpdatePostActivity.EXTRA_POST, post)
            EventBus.getDefault().post(UpdatePostEvent(post))
        }.also {
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

    /**
     * The entry is replaced in place by id, using the last match, and the preview is refreshed.
     * When there is no match, the -1 index throws and the exception is only logged.
     */
    override fun onUpdateMedia(media: Media) {
        try {
            if (post?.media != null) {
                val position = post?.media?.indexOf(post?.media?.findLast { it.id == media.id }) ?: 0
                post?.media?.set(position, media)
                mediaMiniPreviewFragment?.update(media)
            }
        } catch (e: IndexOutOfBoundsException) {
            Timber.e(e)
        }
    }

    /**
     * A new listener object is built on each initGiphy call.
     */
    private fun getGifSelectionListener() = object : GiphyDialogFragment.GifSelectionListener {
        override fun onDismissed(selectedContentType: GPHContentType) {
            giphyDialogFragment?.dismissDialogSafely()
        }

        override fun didSearchTerm(term: String) {
            // called when a user searches for a term on the GiphyDialogFragment
        }

        // A GIF becomes a Media with no file, the Giphy media id as its link and type
        // "file_attachment_gif". It goes through the same presenter validation as picked files.
        override fun onGifSelected(
            media: com.giphy.sdk.core.models.Media,
            searchTerm: String?,
            selectedContentType: GPHContentType
        ) {
            // media selected
            val item = Media(
                id = UUID.randomUUID(),
                type = "file_attachment_gif",
                linkMedia = media.id,
                file = null
            )

            presenter?.validateAttachment(listOf(item))
        }
    }

    /**
     * Reads the post passed in through launch(). If the extra is absent, `post` stays null, and
     * every later step that uses it does nothing.
     */
    private fun initIntent(intent: Intent) {
        post = intent.getParcelableExtra(UpdatePostActivity.EXTRA_POST)
    }
}
