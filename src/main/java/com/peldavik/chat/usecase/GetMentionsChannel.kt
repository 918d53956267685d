/*
 * Fetches channel mentions by passing a GetMentionMessageRequestInterface payload to
 * ChannelRepository.getMentions, and runs the List<Mention> stream with the caller's observer
 * through the error-resuming runner.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.GetMentionMessageRequestInterface
import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import com.peldavik.chat.domain.Mention
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetMentionsChannel(
        val repository: ChannelRepository,
        compositeDisposable: CompositeDisposable,
        observerScheduler: Scheduler) : BaseUseCase(compositeDisposable, observerScheduler) {
    fun execute(observer: DisposableObserver<List<Mention>>, payload: GetMentionMessageRequestInterface) {
        // Any type that implements the request interface is accepted, and this class reads none of
        // its fields itself.
        return runObservableWithErrorResumeNext(observer, repository.getMentions(payload))
    }
}
