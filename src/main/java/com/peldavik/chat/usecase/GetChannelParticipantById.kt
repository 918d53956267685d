/*
 * Fetches one Participant from ChannelParticipantRepository by room, channel and user id, and runs
 * the stream with the caller's observer through the base class's runObservable.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository
import com.peldavik.chat.domain.Participant
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetChannelParticipantById(
        val repository: ChannelParticipantRepository,
        compositeDisposable: CompositeDisposable,
        observerScheduler: Scheduler) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(observer: DisposableObserver<Participant>, roomId: String, channelId: String, userId: String) {
        // The three ids pass through unchanged and in the same order; nothing here validates them,
        // so empty ids reach the repository as they are.
        return runObservable(observer, repository.getParticipantById(roomId, channelId, userId))
    }
}
