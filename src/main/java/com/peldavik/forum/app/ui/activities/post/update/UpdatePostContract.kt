/*
 * Defines the two sides of the edit-post screen. The presenter reads the post being edited back
 * from the view through onGetPost. It answers each user action with view callbacks that enable or
 * disable controls, show media or character-limit warnings, and report whether the update
 * succeeded.
 */
package com.peldavik.forum.app.ui.activities.post.update

import app.error.AppError
import com.peldavik.commons.ui.base.BaseView2
import com.peldavik.commons.ui.base.PresenterLifecycle
import com.peldavik.forum.domain.entity.common.Media
import com.peldavik.forum.domain.entity.error.ErrorAttachmentMedia
import com.peldavik.forum.domain.entity.post.Post

interface UpdatePostContract {
    interface View : BaseView2 {

        fun onAttachView()

        fun onDetachView()

        fun onBackView()

        fun onShowDiscardPost()

        fun onSuccessUpdatePost(post: Post)

        fun onUpdateMedia(media: Media)

        fun onEnabledButtonPost(enabled: Boolean)

        fun onEnableEditTextPost(enable: Boolean)

        fun onShowWarningMedia(
            errorAttachmentMedia: ErrorAttachmentMedia,
            imageLimitSize: Int,
            videoLimitDurationMins: Int,
            videoLimitSize: Int
        )

        fun onDeleteMedia(media: Media)

        fun onEnabledAttachmentMedia(enabled: Boolean)

        fun onOpenGif()

        fun onEnabledAttachmentGif(enabled: Boolean)

        /**
         * maxListSelection is how many more files may be picked; the presenter passes 4 minus the
         * media already attached.
         */
        fun onOpenFilePicker(maxListSelection: Int)

        fun onShowMedia(data: List<Media>)

        fun onSuccessSetPost(post: Post)

        /**
         * Returns the post as currently edited, or null; the presenter then skips its work.
         */
        fun onGetPost(): Post?

        fun onError(error: AppError)

        fun onErrorMaxCharPost(isError: Boolean, length: Int, maxChar: Int)
    }

    interface Presenter : PresenterLifecycle<View> {

        fun start()

        override fun onAttach(view: View)

        override fun onDestroy()

        fun onBackView()

        fun updatePost()

        fun contentChanges()

        fun deleteAttachment(media: Media)

        fun addAttachment(isGif: Boolean)

        fun cancelUpdatePost()

        fun validateAttachment(mediaList: List<Media>)
    }
}
