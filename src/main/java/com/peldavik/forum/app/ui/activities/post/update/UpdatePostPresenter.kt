/*
 * Drives editing of an existing post. start snapshots the post from the view. Every later event (a
 * text change, an attachment added, validated or removed, or an update starting, finishing or
 * failing) funnels into observeChanges, which recomputes the enabled controls and warnings. The
 * shared state is the upload flag, the edited flag, the original post and media, and the last
 * validation error. Both injected use cases report through observers that call back into the same
 * recalculation.
 */
package com.peldavik.forum.app.ui.activities.post.update

import app.format.orZero
import app.format.orDefault
import app.format.toMinutes
import com.peldavik.forum.app.misc.FileUtils
import com.peldavik.commons.ui.base.BasePresenter2
import com.peldavik.forum.app.infrastructures.di.components.ForumAppComponent
import com.peldavik.forum.app.infrastructures.sharedpref.GameFeedConfigPref
import com.peldavik.forum.data.payload.api.post.UpdatePostRequest
import com.peldavik.forum.domain.entity.common.Media
import com.peldavik.forum.domain.entity.error.ErrorAttachmentMedia
import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.forum.domain.usecase.post.UpdatePostUseCase
import com.peldavik.forum.domain.usecase.post.ValidateMediaAttachmentUseCase
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import timber.log.Timber

class UpdatePostPresenter : BasePresenter2<UpdatePostContract.View>(), UpdatePostContract.Presenter {

    /**
     * Set from the update's onStart until it completes or fails; while set, text, attachments and
     * the post button are disabled.
     */
    private var inProgressUpload: Boolean = false
    private var isEdited: Boolean = false
    /**
     * Copy of the post taken in start; until it is set, observeChanges does nothing.
     */
    private var oldPost: Post? = null

    init {
        ForumAppComponent.component.inject(this)
    }

    @Inject
    lateinit var updatePostUseCase: UpdatePostUseCase

    @Inject
    lateinit var validationAttachmentUseCase: ValidateMediaAttachmentUseCase

    @Inject
    lateinit var gameFeedConfigPref: GameFeedConfigPref

    /**
     * Media of the post as first loaded, filled only in start and used as the baseline for
     * isEdited.
     */
    private var mediaList: MutableList<Media> = mutableListOf()

    private var isErrorValidationAttachmentMedia: ErrorAttachmentMedia = ErrorAttachmentMedia.None

    /**
     * Recomputes the control states from the view's current post; returns early before start has
     * run or when the view has no post.
     */
    private fun observeChanges() {
        val currentPost = view?.onGetPost()

        if (oldPost == null) return
        if (currentPost == null) return

        // Edited when the text differs from the snapshot or the media list is not equal to the
        // original list.
        isEdited = oldPost?.content != currentPost.content || mediaList != currentPost.media

        // Limitation
        val errorMaxCharPost = currentPost.content.length > gameFeedConfigPref.getMaxCharPostContent()
        val errorPost = (currentPost.media.isEmpty() && currentPost.content.isNullOrBlank())
        // For example, with no upload running, 3 images gives true, while 4 images or a single GIF
        // gives false.
        val enabledAttachmentMedia =
            !inProgressUpload && (currentPost.media.size != 1 || !currentPost.media[0].isGif) && currentPost.media.size < 4
        // A GIF may be added only when nothing is attached and no upload runs.
        val enabledAttachmentGif = if (inProgressUpload || currentPost.media.size == 1) false else currentPost.media.isEmpty()

        val enabledSendButton = !inProgressUpload && !errorPost &&
            (currentPost.content.isNullOrBlank() && isEdited && currentPost.media.isEmpty() || errorMaxCharPost).not()

        view?.onShowWarningMedia(
            isErrorValidationAttachmentMedia,
            gameFeedConfigPref.getImageLimitSize(),
            gameFeedConfigPref.getVideoLimitDuration().toMinutes,
            gameFeedConfigPref.getVideoLimitSize()
        )
        view?.onErrorMaxCharPost(errorMaxCharPost, currentPost.content.length, gameFeedConfigPref.getMaxCharPostContent())
        view?.onEnableEditTextPost(!inProgressUpload)
        view?.onEnabledButtonPost(enabledSendButton && isEdited)
        view?.onEnabledAttachmentMedia(enabledAttachmentMedia)
        view?.onEnabledAttachmentGif(enabledAttachmentGif)
    }

    override fun addAttachment(isGif: Boolean) {
        if (!isGif) {
            // With 1 item attached the picker allows 3 more; a null view or post counts as 0,
            // allowing 4.
            val maxCanAttachment = 4 - (view?.onGetPost()?.media?.size).orZero()
            view?.onOpenFilePicker(maxCanAttachment)
        } else {
            view?.onOpenGif()
        }
    }

    override fun deleteAttachment(media: Media) {
        view?.onDeleteMedia(media)
        isErrorValidationAttachmentMedia = ErrorAttachmentMedia.None
        observeChanges()
    }

    override fun error(t: Throwable) {
        super.error(t)
        view?.onError(defaultError(t))
        // Clearing the flag lets observeChanges re-enable the controls after a failed update.
        inProgressUpload = false
        observeChanges()
    }

    override fun onBackView() {
        // Unsaved edits or a running upload produce a discard prompt instead of closing.
        if (isEdited || inProgressUpload) {
            view?.onShowDiscardPost()
        } else {
            view?.onBackView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelUpdatePost()
        compositeDisposable.dispose()
        validationAttachmentUseCase.dispose()
    }

    override fun start() {
        val post = view?.onGetPost() ?: return
        oldPost = post.copy()
        mediaList.addAll(post.media)
        view?.let { view ->
            post.media.onEach {
                it.apply {
                    isUploading = false
                    countProgress = 100F
                }
            }
            view.onSuccessSetPost(post)
        }
        observeChanges()
    }

    override fun updatePost() {
        // Forwards each media update reported by the use case to the view.
        val request = UpdatePostRequest(view?.onGetPost(), (object : UpdatePostUseCase.OnUpdatePostListener {
            override fun onUpdateMedia(media: Media) {
                view?.onUpdateMedia(media)
            }
        }))
        updatePostUseCase.execute(object : DisposableObserver<Post>() {
            override fun onComplete() {
                inProgressUpload = false
                observeChanges()
            }

            override fun onError(t: Throwable) {
                // A 404 becomes a generic message; both paths go through error, which also clears
                // the upload flag.
                if (defaultError(t).code == 404) {
                    error(Exception("Something is wrong, try again later"))
                } else {
                    error(t)
                }
            }

            override fun onStart() {
                inProgressUpload = true
                observeChanges()
            }

            override fun onNext(t: Post) {
                view?.onSuccessUpdatePost(t)
            }
        }, request)
    }

    /**
     * Media without a type gets image or video type from its file path, which must be non-null
     * here. The list is then validated together with the count already on the post.
     */
    override fun validateAttachment(list: List<Media>) {
        // jika type kosong, type diisi dari file nya (image atau video)
        list.onEach {
            if (it.type.isNullOrBlank()) {
                if (FileUtils.isImage(it.file?.path!!)) {
                    it.type = it.imageType
                } else {
                    it.type = it.videoType
                }
            }
        }

        validationAttachmentUseCase.execute(object : DisposableObserver<Pair<ErrorAttachmentMedia, List<Media>>>() {
            override fun onStart() {
                isErrorValidationAttachmentMedia = ErrorAttachmentMedia.None
                observeChanges()
            }

            override fun onNext(t: Pair<ErrorAttachmentMedia, List<Media>>) {
                // The warning and the returned media list are applied before controls are
                // recomputed.
                isErrorValidationAttachmentMedia = t.first
                view?.onShowMedia(t.second)
                observeChanges()
            }

            override fun onComplete() {
                observeChanges()
            }

            override fun onError(t: Throwable) {
                Timber.e(t)
                view?.onError(defaultError(t))
            }
        }, Pair(list, (view?.onGetPost()?.media?.size).orZero()))
    }

    override fun cancelUpdatePost() {
        updatePostUseCase.dispose()
    }

    override fun contentChanges() {
        observeChanges()
    }
}
