/*
 * Runs repository.create(roomId, payload) on the io scheduler through the base class's resuming
 * path. A 401 refreshes the token and retries once, a 429 waits with growing backoff, and the
 * Channel arrives on the observer scheduler.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.api.channel.CreateChannelRequest
import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import com.peldavik.chat.domain.Channel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver

class CreateChannel(
    val repository: ChannelRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(
        observer: DisposableObserver<Channel>,
        roomId: String,
        payload: CreateChannelRequest
    ) {
        runObservableWithErrorResumeNext(observer, repository.create(roomId, payload))
    }
}
