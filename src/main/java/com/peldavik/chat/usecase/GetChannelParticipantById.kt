package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository
import com.peldavik.chat.domain.Participant
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import s40.b_2

class GetChannelParticipantById(
        val repository: ChannelParticipantRepository,
        compositeDisposable: b_2,
        observerScheduler: Scheduler) : BaseUseCase(compositeDisposable, observerScheduler) {

    /**
     * All three ids are plain Strings passed in order roomId, channelId, userId; a swapped
     * argument still compiles.
     */
    fun execute(observer: DisposableObserver<Participant>, roomId: String, channelId: String, userId: String) {
        return runObservable(observer, repository.getParticipantById(roomId, channelId, userId))
    }
}
