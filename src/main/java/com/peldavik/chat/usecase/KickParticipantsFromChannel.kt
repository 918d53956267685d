/*
 * Removes participants from a channel within a room. It passes roomId, channelId and payload to
 * ChannelParticipantRepository.kickParticipants and delivers the Boolean result to the observer.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.KickChannelParticipantsRequestInterface
import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class KickParticipantsFromChannel(
    val repository: ChannelParticipantRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(
        observer: DisposableObserver<Boolean>,
        roomId: String,
        channelId: String,
        payload: KickChannelParticipantsRequestInterface
    ) {
        // Calls runObservable, not the runObservableWithErrorResumeNext used by KickParticipants.
        // Check BaseUseCase before assuming the two handle errors alike.
        runObservable(observer, repository.kickParticipants(roomId, channelId, payload))
    }
}
