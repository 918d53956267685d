/*
 * Fetches one Channel by room id and channel id through ChannelRepository.getById, and runs it
 * with the caller's observer through the base class's error-resuming runner.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import com.peldavik.chat.domain.Channel
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetChannel(
        val repository: ChannelRepository,
        compositeDisposable: CompositeDisposable,
        observerScheduler: Scheduler) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(observer: DisposableObserver<Channel>, roomId: String, channelId: String) {
        // Argument order matters here: roomId goes first, then channelId, matching the order
        // getById takes them.
        return runObservableWithErrorResumeNext(observer, repository.getById(roomId, channelId))
    }
}
