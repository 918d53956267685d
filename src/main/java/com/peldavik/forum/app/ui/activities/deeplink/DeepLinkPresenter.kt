/*
 * Fetches a post by id through the injected GetPostUseCase and reports the result to the nullable
 * view.
 */
package com.peldavik.forum.app.ui.activities.deeplink

import com.peldavik.forum.app.infrastructures.di.components.ForumAppComponent
import com.peldavik.forum.app.ui.base.BasePresenter
import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.forum.domain.usecase.post.GetPostUseCase

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

class DeepLinkPresenter(private var view: DeepLinkView.View? = null) :
    BasePresenter(),
    DeepLinkView.Presenter {
    @Inject
    lateinit var getPostUseCase: GetPostUseCase

    /**
     * Injection runs during construction, so getPostUseCase is set before any method call.
     */
    init {
        ForumAppComponent.component.inject(this)
    }

    /**
     * Disposes the use case's subscriptions.
     */
    override fun onDestroy() {
        getPostUseCase.dispose()
    }

    override fun onGetDetailPost(postId: String) {
        getPostUseCase.execute(object : DisposableObserver<Post>() {
            override fun onNext(data: Post) {
                view?.onSuccessGetDetailPost(data)
            }

            override fun onComplete() {}

            // Passes the error to the BasePresenter handler first, then reports the failure to the
            // view.
            override fun onError(e: Throwable) {
                this@DeepLinkPresenter.onError(e)
                view?.onFailedGetDetailPost()
            }

        }, postId)
    }

}
