/*
 * Adds participants to a channel within a room. It has the same shape as
 * AddChatableParticipantsToChannel but uses a different payload contract and repository method.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.AddChannelParticipantsRequestInterface
import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver

class AddParticipantsToChannel (
        val repository: ChannelParticipantRepository,
        compositeDisposable: io.reactivex.disposables.CompositeDisposable,
        observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    /**
     * Both ids are plain Strings, taken in the order roomId, channelId, payload, and nothing here
     * checks that they are non-empty.
     */
    fun execute(
            observer: DisposableObserver<Boolean>,
            roomId: String,
            channelId: String,
            payload: AddChannelParticipantsRequestInterface
    ) {
        // Runs through runObservable rather than runObservableWithErrorResumeNext, the same as the
        // chatable variant.
        runObservable(observer,
            repository.addParticipants(
                roomId = roomId,
                channelId = channelId,
                payload = payload
            )
        )
    }
}
