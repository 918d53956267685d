/*
 * Adds chatable participants to a channel inside a room. execute takes the caller's observer, both
 * ids and the payload, builds the repository call and hands the resulting Observable to
 * BaseUseCase together with the observer.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.AddChatableParticipantsRequestInterface
import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver

class AddChatableParticipantsToChannel (
    val repository: ChannelParticipantRepository,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(
        observer: DisposableObserver<Boolean>,
        roomId: String,
        channelId: String,
        payload: AddChatableParticipantsRequestInterface
    ) {
        // Named arguments keep roomId and channelId from being swapped, since both are Strings.
        // This call uses plain runObservable, not the error-resume-next variant.
        runObservable(observer,
            repository.addChatableParticipants(
                roomId = roomId,
                channelId = channelId,
                payload = payload
            )
        )
    }
}
