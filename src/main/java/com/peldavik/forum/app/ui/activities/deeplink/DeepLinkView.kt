/*
 * Contract between DeepLinkActivity and DeepLinkPresenter: the presenter loads a post by id and
 * answers through success or failure callbacks.
 */
package com.peldavik.forum.app.ui.activities.deeplink

import com.peldavik.forum.app.ui.base.IBasePresenter
import com.peldavik.forum.app.ui.base.IBaseView
import com.peldavik.forum.domain.entity.post.Post

interface DeepLinkView {

    interface View : IBaseView<Presenter> {

        fun onFailedGetDetailPost()

        fun onSuccessGetDetailPost(post : Post)

    }

    interface Presenter : IBasePresenter {

        fun onGetDetailPost(postId: String)

    }

}
