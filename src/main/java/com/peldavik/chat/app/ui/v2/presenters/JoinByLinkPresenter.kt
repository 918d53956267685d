/*
 * Handles joining a room from an invitation link. A shared Rx chain checks the link and pulls out
 * the room's unique id. One entry point only reports that id, and the other opens the room or
 * moves to login, depending on authorization status. Subscriptions are added to
 * compositeDisposable, so nothing runs while it is null. The view is disabled during validation
 * and re-enabled on completion or on error. The error handler maps a malformed link to its own
 * message and anything else to a generic error.
 */
package com.peldavik.chat.app.ui.v2.presenters

import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.ui.v2.views.JoinByLinkView
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.commons.ui.base.BasePresenter2
import io.reactivex.rxkotlin.addTo
import com.peldavik.chat.app.misc.AuthorizedUtils
import io.reactivex.Observable
import state.Outcome

class JoinByLinkPresenter : BasePresenter2<JoinByLinkView.View>(), JoinByLinkView.Presenter {

    init {
        AppComponent.getComponent().inject(this)
    }

    override fun joinRoom(link: String) {
        // When compositeDisposable is null the link is never checked and the view gets no
        // callback.
        compositeDisposable?.also { parent ->
            validateLink(link).subscribe({ uid ->
                when (AuthorizedUtils.status()) {
                    is Outcome.Idle, Outcome.Failed -> {
                        // The room is built from its unique id alone.
                        val room = ChatRoom(
                            uniqueId = uid
                        )
                        view?.onGotoChatRoom(room)
                    }
                    is Outcome.Loading -> {
                        view?.onEnabledView(isEnabled = false)
                        view?.onNavigateToLogin()
                    }
                    else -> {

                    }
                }
            }, { throwable ->
                error(throwable)
            }).addTo(parent)
        }
    }

    override fun validateInvitationLink(link: String) {
        compositeDisposable?.also { parent ->
            validateLink(link).subscribe({ uid ->
                view?.onSuccessValidateInvitationLink(uid)
            }, { throwable ->
                error(throwable)
            }).addTo(parent)
        }
    }

    /**
     * With no scheduler applied, the whole chain runs on the subscribing thread as soon as it is
     * subscribed.
     */
    private fun validateLink(link: String): Observable<String> {
        return Observable.just(link)
            .map { link ->
                if (link.trim().isEmpty()) {
                    // A blank or whitespace-only link throws NullPointerException, which error
                    // treats as a generic failure rather than as an invalid link.
                    throw NullPointerException("")
                }
                link
            }.map { m_link ->
                if (!Utils.isValidLinkJoinRoom(m_link)) {
                    // This exception type is the only one error reports through
                    // onErrorValidateInvitationLink.
                    throw IllegalArgumentException("")
                }
                m_link
            }.map { validLink ->
                Utils.getUniqueIdFromJoinLink(validLink)
            }.doOnSubscribe {
                // doOnSubscribe disables the view before the first check runs. On success
                // doOnComplete re-enables it, and on failure error does so instead.
                view?.onEnabledView(isEnabled = false)
            }.doOnComplete {
                view?.onEnabledView(true)
            }
    }

    override fun showLoading(shouldShow: Boolean) {
        if (shouldShow) {
            view?.onShowLoading()
        } else {
            view?.onHideLoading()
        }
    }

    override fun error(t: Throwable) {
        super.error(t)
        view?.onEnabledView(isEnabled = true)
        when (t) {
            is IllegalArgumentException -> {
                view?.onErrorValidateInvitationLink()
            }
            else -> {
                showLoading(false)
                view?.onError(defaultError(t))
            }
        }
    }

    /**
     * Disposing the composite stops any pending link subscriptions after the view has been reset.
     */
    override fun onDestroy() {
        super.onDestroy()
        showLoading(false)
        view?.onEnabledView(isEnabled = true)
        compositeDisposable?.dispose()
    }

    override fun onAttach(view: JoinByLinkView.View) {
        super.onAttach(view)
        showLoading(false)
    }
}
