/*
 * Fetches reaction pages for a post through GetUserReactionsUseCase and passes each result to the
 * view. The caller's params are reused on every call with a page number added. The presenter keeps
 * the page counter and a loading flag between calls, so callers can ask repeatedly without sending
 * overlapping requests.
 */
package com.peldavik.forum.app.ui.fragments.reaction

import com.peldavik.forum.app.infrastructures.di.components.ForumAppComponent
import com.peldavik.forum.app.ui.base.BasePresenter
import com.peldavik.forum.domain.entity.reaction.Reaction
import com.peldavik.forum.domain.usecase.reaction.GetUserReactionsUseCase
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

class UserReactionPresenter (private var view: UserReactionView.View? = null) : UserReactionView.Presenter, BasePresenter() {

    private var isLoading = false
    /**
     * Next page to request: 1, then 2, 3 after each non-empty page, and -1 once a page comes back
     * empty, after which onGetUserReactionList does nothing.
     */
    private var reactionPage = 1

    @Inject
    lateinit var getUserReactionsUseCase : GetUserReactionsUseCase

    init {
        ForumAppComponent.component.inject(this)
    }

    override fun onDestroy() {
        view = null
        getUserReactionsUseCase.dispose()
    }

    override fun onGetUserReactionList(postId: String, map: Map<String, String>) {
        if (reactionPage == -1 || isLoading) return

        val params = map + ("page" to reactionPage.toString())
        getUserReactionsUseCase.execute(object : DisposableObserver<List<Reaction>>() {
            override fun onComplete() {
                isLoading = false
            }

            override fun onNext(t: List<Reaction>) {
                reactionPage = if (t.isNotEmpty()) reactionPage.plus(1) else -1
                view?.onSuccessGetUserReactionList(t)
            }

            override fun onError(e: Throwable) {
                isLoading = false
                view?.onError(defaultError(e))
            }

            override fun onStart() {
                isLoading = true
            }
        }, GetUserReactionsUseCase.PostReaction(postId, params))
    }


}
