/*
 * Passes each emitted room to the presenter's view as an updated room; errors are only logged
 * through Timber, and completion does nothing.
 */
package com.peldavik.chat.app.ui.presenters

import com.peldavik.chat.domain.ChatRoom
import io.reactivex.observers.DisposableObserver
import timber.log.Timber

class UpdateStatusBannedObserver(private val presenter: ChatRoomPresenter) : DisposableObserver<ChatRoom>() {
    override fun onComplete() {
    }

    override fun onNext(room: ChatRoom) {
        presenter.view?.onSuccessUpdateRoom(room)
    }

    override fun onError(e: Throwable) {
        Timber.e(e)
    }
}
