/*
 * Looks up online participants for a list of Channel objects through
 * MeetRepository.getOnlineParticipants. It short-circuits when the list is empty. The result is
 * again a List<Channel>, and the repository's stream is returned unchanged otherwise.
 */
package com.peldavik.chat.domain.usecase.dg_call.channel_room

import com.peldavik.chat.data.persistences.repositories.MeetRepository
import com.peldavik.chat.domain.Channel
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class GetOnlineParticipantsCallUseCase(
    private val repository: MeetRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<List<Channel>, List<Channel>>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor
){

    override fun build(param: List<Channel>): Observable<List<Channel>> {
        // For an empty input, the repository is never called; the Observable emits one empty list
        // and completes.
        if(param.isEmpty()) {
            return Observable.just(emptyList())
        }
        return repository.getOnlineParticipants(param)
    }

}
