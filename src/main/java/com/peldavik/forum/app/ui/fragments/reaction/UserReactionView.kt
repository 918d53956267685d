/*
 * Pairs the reaction-list screen with its presenter: the presenter fetches pages for a post with
 * extra query params, and the view receives each fetched page.
 */
package com.peldavik.forum.app.ui.fragments.reaction

import com.peldavik.forum.app.ui.base.IBasePresenter
import com.peldavik.forum.app.ui.base.IBaseView
import com.peldavik.forum.domain.entity.reaction.Reaction

interface UserReactionView {
    interface View: IBaseView<Presenter> {
        fun onSuccessGetUserReactionList(items: List<Reaction>)
    }

    interface Presenter : IBasePresenter {
        fun onGetUserReactionList(postId: String, params: Map<String, String>)
    }
}
