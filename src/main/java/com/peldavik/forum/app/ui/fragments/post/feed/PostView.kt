/*
 * Defines the contract between the post feed presenter and its screen: Presenter holds the
 * requests the screen can make, and View holds the callbacks through which the presenter returns
 * results, errors and loading state.
 */
package com.peldavik.forum.app.ui.fragments.post.feed

import app.report.ReportCategory
import com.peldavik.forum.app.ui.base.IBasePresenter
import com.peldavik.forum.app.ui.base.IBaseView
import com.peldavik.forum.domain.entity.emojis.Emojis
import com.peldavik.forum.domain.entity.post.Post

interface PostView {

    interface Presenter : IBasePresenter {
        fun deleteReaction(post: Post)
        fun getEmojis(isReset: Boolean)
        fun getMyBookmarkPost(search: String, isReset: Boolean)
        fun getMyListPost(isReset: Boolean)
        fun getPosts(params: Map<String, String>, isReset: Boolean)
        fun getReportForumCategory()
        fun onDeletePost(post: Post)
        fun setReaction(post: Post, id: String)
    }

    interface View : IBaseView<Presenter> {
        /**
         * Called when a reaction change fails with code 422.
         */
        fun gotoForbiddenPage(post: Post)
        fun onLoading(isLoading: Boolean)
        fun onSuccessDeletePost(post: Post)
        fun onSuccessGetEmojis(emojis: List<Emojis>)
        /**
         * isReset is true when data starts a fresh list rather than a further page.
         */
        fun onSuccessGetPost(data: List<Post>, isReset: Boolean)
        fun onSuccessGetReportForumCategory(data: List<ReportCategory>)
        fun onSuccessUpdatePost(post: Post)
    }
}
