/*
 * Fetches a post's reaction counts through the injected use case and passes either the list or a
 * converted error to the attached view. Injection runs in init, so the use case is ready before
 * onGetReactionList is called. onDestroy drops the view reference and disposes the use case, after
 * which results reach no view.
 */
package com.peldavik.forum.app.ui.activities.reaction

import com.peldavik.forum.app.infrastructures.di.components.ForumAppComponent
import com.peldavik.forum.app.ui.base.BasePresenter
import com.peldavik.forum.domain.entity.reaction.ReactionCount
import com.peldavik.forum.domain.usecase.reaction.GetPostReactionsUseCase
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

class ReactionPresenter(_view: ReactionView.View? = null) : BasePresenter(), ReactionView.Presenter {

    // For Injection
    @Inject
    lateinit var getPostReactionsUseCase: GetPostReactionsUseCase

    private var view: ReactionView.View? = _view

    init {
        ForumAppComponent.component.inject(this)
    }

    override fun onDestroy() {
        view = null
        getPostReactionsUseCase.dispose()
    }

    override fun onGetReactionList(postId: String) {
        getPostReactionsUseCase.execute(object : DisposableObserver<List<ReactionCount>>() {
            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                // The throwable is converted by defaultError before it reaches the view.
                view?.onError(defaultError(e))
            }

            override fun onNext(t: List<ReactionCount>) {
                view?.onSuccessGetReactionCount(t)
            }
        }, postId)
    }

}
