/*
 * Declares both sides of the post detail screen. Presenter methods start loads, creates, deletes
 * and reaction changes, and View receives each result through a matching onSuccess callback.
 */
package com.peldavik.forum.app.ui.activities.post.detail

import com.peldavik.forum.app.ui.base.IBasePresenter
import com.peldavik.forum.app.ui.base.IBaseView
import com.peldavik.forum.domain.entity.comment.Comment
import com.peldavik.forum.domain.entity.common.Media
import com.peldavik.forum.domain.entity.emojis.Emojis
import com.peldavik.forum.domain.entity.post.Post

interface DetailView {
    interface View : IBaseView<Presenter> {
        /**
         * Receives one page of comments per call; DetailPostPresenter also sends the empty page
         * that ends paging.
         */
        fun onSuccessGetComments(comments: List<Comment>)
        fun onSuccessCreateComment(comment: Comment)
        fun onSuccessDeleteComment(commentId: String)
        fun onSuccessDeletePost(post: Post)
        fun onSuccessGetDetailPost(post: Post)
        fun onSuccessGetEmojis(emojis: List<Emojis>)
        fun onSuccessUpdateReaction(post: Post)
    }

    /**
     * No action here has its own error callback; DetailPostPresenter sends every failure to the
     * onError that View inherits through IBaseView.
     */
    interface Presenter : IBasePresenter {
        fun onGetCommentsPost(postId: String)
        fun onCreateCommentPost(
            postId: String,
            content: String,
            media: List<Media>
        )

        fun onDeleteCommentPost(commentId: String)
        fun onDeletePost(post: Post)
        fun onGetDetailPost(postId: String)
        fun getEmojis()
        fun setReaction(post: Post, emojiId: String)
        fun deleteReaction(post: Post)
    }
}
