/*
 * Marks a mention as read. It passes the caller's payload to ChannelRepository.readMention, then
 * hands the resulting Boolean stream and the observer to the BaseUseCase helper
 * runObservableWithErrorResumeNext.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.ReadMentionMessageRequestInterface
import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class ReadMentionChannel(
    val repository: ChannelRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    /**
     * The repository call is evaluated as soon as execute runs, so the observable exists before
     * the helper receives it.
     */
    fun execute(observer: DisposableObserver<Boolean>, payload: ReadMentionMessageRequestInterface) {
        runObservableWithErrorResumeNext(
            observer,
            repository.readMention(payload)
        )
    }
}
