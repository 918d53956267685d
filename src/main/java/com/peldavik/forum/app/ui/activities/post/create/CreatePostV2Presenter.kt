/*
 * Drives the create-post screen: it reads the current draft from the view on every check,
 * validates picked media, submits the post and works out which controls are enabled. Upload start
 * and end, validation results, deletions, text edits and errors each end in observeChanges.
 * observeChanges recomputes all flags from the draft, the upload flag and the last validation
 * warning, then pushes them to the view. The view must be attached and must return a non-null post
 * before any of these run.
 */
package com.peldavik.forum.app.ui.activities.post.create

import app.format.orZero
import app.format.orDefault
import app.format.toMinutes
import com.peldavik.commons.data.local.cache.UserCache
import com.peldavik.commons.ui.base.BasePresenter2
import com.peldavik.forum.app.infrastructures.di.components.ForumAppComponent
import com.peldavik.forum.app.infrastructures.sharedpref.GameFeedConfigPref
import com.peldavik.forum.app.misc.FileUtils
import com.peldavik.forum.data.payload.api.post.CreatePostRequest
import com.peldavik.forum.domain.entity.common.Media
import com.peldavik.forum.domain.entity.error.ErrorAttachmentMedia
import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.forum.domain.usecase.post.CreatePostV2UseCase
import com.peldavik.forum.domain.usecase.post.ValidateMediaAttachmentUseCase
import io.reactivex.observers.DisposableObserver
import java.util.Objects
import javax.inject.Inject
import timber.log.Timber

class CreatePostV2Presenter() : BasePresenter2<CreatePostView.ViewV2>(),
    CreatePostView.PresenterV2 {

    @Inject
    lateinit var createPostUseCase: CreatePostV2UseCase

    @Inject
    lateinit var validationAttachmentUseCase: ValidateMediaAttachmentUseCase

    @Inject
    lateinit var gameFeedConfigPref: GameFeedConfigPref

    private var inProgressUpload = false

    /**
     * Last warning from media validation. It is reset to None when validation starts or an
     * attachment is deleted.
     */
    private var isErrorValidationAttachmentMedia: ErrorAttachmentMedia = ErrorAttachmentMedia.None
    /**
     * True once the draft has text or media; onBackView uses it to ask before discarding.
     */
    private var isEdited = false

    init {
        ForumAppComponent.component.inject(this)
    }

    /**
     * Throws NullPointerException with a message if the view is detached or has no post, instead
     * of failing later on the !!.
     */
    private fun getPost(): Post {
        Objects.requireNonNull(view?.onGetPost(), "Failed get Post")
        return view?.onGetPost()!!
    }

    private fun observeChanges() {
        val isOverMaxCharsContent = getPost().content.length > gameFeedConfigPref.getMaxCharPostContent()
        val isPostEnable =
            !(getPost().content).isNullOrBlank() && !isOverMaxCharsContent
        val isButtonPostAbleToClick =
            !inProgressUpload && (!(!getPost().media.isEmpty() && isOverMaxCharsContent)) && (!getPost().media.isEmpty() || isPostEnable)
        val isEnableAttachment =
            !inProgressUpload && ((!(getPost().media.size == 1 && getPost().media[0].isGif)) && (getPost().media.size < 4))
        val isEnabledAttachmentGif =
            if (inProgressUpload || getPost().media.size == 1) false else getPost().media.isEmpty()

        isEdited = !(getPost().content).isNullOrBlank() || !getPost().media.isEmpty()

        view?.run {
            onShowWarningMedia(
                isErrorValidationAttachmentMedia,
                gameFeedConfigPref.getImageLimitSize(),
                gameFeedConfigPref.getVideoLimitDuration().toMinutes,
                gameFeedConfigPref.getVideoLimitSize()
            )
            onErrorMaxCharPost(
                isOverMaxCharsContent,
                getPost().content.length,
                gameFeedConfigPref.getMaxCharPostContent()
            )
            onEnableEditTextPost(!inProgressUpload)
            onEnabledButtonPost(isButtonPostAbleToClick)
            onEnabledAttachmentMedia(isEnableAttachment)
            onEnabledAttachmentGif(isEnabledAttachmentGif)
        }
    }

    override fun addAttachment(isGif: Boolean) {
        if (!isGif) {
            // a post holds at most 4 media
            val remainSlot =
                4 - (getPost().media.size).orZero()
            view?.onOpenFilePicker(remainSlot)
        } else {
            view?.onOpenGif()
        }
    }

    override fun createPost() {
        val request = CreatePostRequest(
            getPost(),
            object : CreatePostV2UseCase.OnCreatePostListener {
                override fun onUpdateMedia(media: Media) {
                    view?.onUpdateMedia(media)
                }
            }
        )
        createPostUseCase.execute(object : DisposableObserver<Post>() {
            override fun onStart() {
                inProgressUpload = true
                observeChanges()
            }

            override fun onNext(t: Post) {
                view?.onSuccessCreatePost(t)
            }

            override fun onError(e: Throwable) {
                // A 404 from the create call is replaced with a generic message before going
                // through the shared error path.
                if (defaultError(e).code == 404) {
                    error(Exception("Something is wrong, try again later"))
                } else {
                    error(e)
                }

            }

            override fun onComplete() {
                inProgressUpload = false
                observeChanges()
            }
        }, request)
    }

    override fun deleteAttachment(media: Media) {
        view?.onDeleteMedia(media)
        isErrorValidationAttachmentMedia = ErrorAttachmentMedia.None
        observeChanges()
    }

    /**
     * Also used for create failures, so it must clear inProgressUpload and refresh the controls
     * that onStart disabled.
     */
    override fun error(t: Throwable) {
        super.error(t)
        view?.onError(defaultError(t))
        inProgressUpload = false
        observeChanges()
    }

    override fun onBackView() {
        // Leaves at once only for an untouched draft with no upload running; otherwise it asks for
        // confirmation.
        if ((!isEdited && !inProgressUpload)) {
            view?.onBackView()
        } else {
            view?.onShowDiscardPost()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        cancelUpdatePost()
        compositeDisposable.dispose()
        validationAttachmentUseCase.dispose()
    }

    override fun getUserProfile(): UserCache = UserCache

    override fun validateAttachment(mediaFiles: List<Media>) {
        mediaFiles.forEach { data ->
            if (data.type.isNullOrBlank()) {
                if (FileUtils.isImage(data.file!!.path)) {
                    data.type = data.imageType
                } else
                    data.type = data.videoType
            }
        }
        validationAttachmentUseCase.execute(object : DisposableObserver<Pair<ErrorAttachmentMedia, List<Media>>>() {
            override fun onStart() {
                isErrorValidationAttachmentMedia = ErrorAttachmentMedia.None
                observeChanges()
            }

            override fun onNext(t: Pair<ErrorAttachmentMedia, List<Media>>) {
                isErrorValidationAttachmentMedia = t.first
                view?.onShowMedia(t.second)
                observeChanges()
            }

            override fun onComplete() {
                observeChanges()
            }

            override fun onError(e: Throwable) {
                // Failures are logged and shown; the warning stays None from onStart.
                Timber.e(e)
                view?.onError(defaultError(e))
            }
        }, Pair(mediaFiles, getPost().media.size))
    }

    override fun cancelUpdatePost() {
        createPostUseCase.dispose()
    }

    override fun contentChanges() {
        observeChanges()
    }
}
