/*
 * Declares the contract between the create-post presenter and its screen. The presenter side
 * receives user intents such as posting, picking or removing media, and text edits. The view side
 * receives enable/disable flags, warnings, results and requests to open pickers. The view also
 * supplies the draft through onGetPost, which the presenter reads on every state check.
 */
package com.peldavik.forum.app.ui.activities.post.create

import app.error.AppError
import com.peldavik.commons.data.local.cache.UserCache
import com.peldavik.commons.ui.base.BaseView2
import com.peldavik.commons.ui.base.PresenterLifecycle
import com.peldavik.forum.domain.entity.common.Media
import com.peldavik.forum.domain.entity.error.ErrorAttachmentMedia
import com.peldavik.forum.domain.entity.post.Post

interface CreatePostView {

    interface PresenterV2 : PresenterLifecycle<ViewV2> {
        fun createPost()
        fun cancelUpdatePost()
        fun deleteAttachment(media: Media)
        fun onBackView()
        fun validateAttachment(mediaFiles: List<Media>)
        fun addAttachment(isGif: Boolean)
        fun contentChanges()
        fun getUserProfile(): UserCache
        override fun onAttach(view: ViewV2)
        override fun onDestroy()
    }

    interface ViewV2 : BaseView2 {
        fun onShowMedia(filePaths: List<Media>)
        fun onUpdateMedia(media: Media)
        /**
         * remainingAttachment is how many more files may be picked: 4 minus those already in the
         * draft.
         */
        fun onOpenFilePicker(remainingAttachment: Int)
        fun onOpenGif()
        fun onShowWarningMedia(errorValidationAttachmentMedia: ErrorAttachmentMedia, maxImageSize: Int, maxVideoDuration: Int, maxVideoSize: Int)
        fun onError(error: AppError)
        fun onBackView()
        fun onEnabledButtonPost(isEnabled: Boolean)
        fun onEnableEditTextPost(isEnabled: Boolean)
        fun onEnabledAttachmentMedia(isEnabled: Boolean)
        fun onEnabledAttachmentGif(isEnabled: Boolean)
        fun onDeleteMedia(media: Media)
        fun onDetachView()
        fun onAttachView()
        /**
         * Returns null when no draft exists; the presenter treats null as a failure.
         */
        fun onGetPost(): Post?
        fun onErrorMaxCharPost(isOverMax: Boolean, contentLength: Int, maxChars: Int)
        fun onShowDiscardPost()
        fun onSuccessCreatePost(post: Post)
    }
}
