/*
 * Lists a room's channels through ChannelRepository.getAll by forwarding the room id and a
 * parameter map, then runs the List<Channel> stream through the base class's error-resuming
 * runner.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import com.peldavik.chat.domain.Channel
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetChannels(
        val repository: ChannelRepository,
        compositeDisposable: CompositeDisposable,
        observerScheduler: Scheduler) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(observer: DisposableObserver<List<Channel>>, roomId: String, params: Map<String, String>) {
        // Keys and values in params are passed on without filtering and without defaults.
        return runObservableWithErrorResumeNext(observer, repository.getAll(roomId, params))
    }
}
