/*
 * Fetches a channel's participants wrapped in a DataCollection by passing the room id, channel id
 * and a string parameter map to the repository, then runs the stream with the caller's observer.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.Participant
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetChannelParticipants(
        val repository: ChannelParticipantRepository,
        compositeDisposable: CompositeDisposable,
        observerScheduler: Scheduler) : BaseUseCase(compositeDisposable, observerScheduler) {

    /**
     * The params map is forwarded untouched, and an empty map is passed on as it is.
     */
    fun execute(observer: DisposableObserver<DataCollection<List<Participant>>>, roomId: String, channelId: String, params: Map<String, String>) {
        return runObservable(observer, repository.getParticipants(roomId, channelId, params))
    }
}
