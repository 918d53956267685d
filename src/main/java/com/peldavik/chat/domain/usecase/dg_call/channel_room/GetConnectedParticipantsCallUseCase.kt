/*
 * Returns the List<Participant> produced by MeetRepository.getConnectedParticipants for the given
 * string map. No validation or transformation is added, so the map's keys and values must already
 * match what the repository expects. Executors and the disposable container go straight to the
 * ObservableUseCase base.
 */
package com.peldavik.chat.domain.usecase.dg_call.channel_room

import com.peldavik.chat.data.persistences.repositories.MeetRepository
import com.peldavik.chat.domain.Participant
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class GetConnectedParticipantsCallUseCase(
    private val repository: MeetRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<List<Participant>, Map<String, String>>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor
) {
    override fun build(param: Map<String, String>): Observable<List<Participant>> {
        return repository.getConnectedParticipants(param)
    }
}
