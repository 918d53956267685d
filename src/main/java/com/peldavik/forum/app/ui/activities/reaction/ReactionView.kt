/*
 * Defines the reaction screen's contracts: the presenter loads counts by post id, and the view
 * receives the resulting list.
 */
package com.peldavik.forum.app.ui.activities.reaction

import com.peldavik.forum.app.ui.base.IBasePresenter
import com.peldavik.forum.app.ui.base.IBaseView
import com.peldavik.forum.domain.entity.reaction.ReactionCount

interface ReactionView {

    interface View: IBaseView<Presenter> {
        fun onSuccessGetReactionCount(items: List<ReactionCount>)
    }

    interface Presenter : IBasePresenter {
        fun onGetReactionList(postId: String)
    }

}
