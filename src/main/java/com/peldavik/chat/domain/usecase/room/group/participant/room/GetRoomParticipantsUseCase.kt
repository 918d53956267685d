/*
 * Fetches the participants of a room. It narrows the contract to GetRoomParticipantsRequest and
 * forwards roomId and the request body to RoomParticipantRepository.getParticipants. The
 * repository's stream of DataCollection around a Participant list is returned unchanged, unlike
 * the banned and suspended queries, which emit a bare List.
 */
package com.peldavik.chat.domain.usecase.room.group.participant.room

import com.peldavik.chat.data.payload.api.participant.GetRoomParticipantsRequest
import com.peldavik.chat.data.payload.contracts.GetRoomParticipantsRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.Participant
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Keeps the room repository. The other three arguments exist only to build the ObservableUseCase
 * base.
 */
class GetRoomParticipantsUseCase(
        private val repository: RoomParticipantRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<DataCollection<List<Participant>>, GetRoomParticipantsRequestInterface>(
        compositeDisposable,
        threadExecutor,
        postThreadExecutor
) {

    override fun build(param: GetRoomParticipantsRequestInterface): Observable<DataCollection<List<Participant>>> {
        // Narrows param to the concrete request so its fields can be read. A different
        // implementation causes ClassCastException before the repository is called.
        param as GetRoomParticipantsRequest

        // Order is roomId then request body. The result is not mapped or filtered here.
        return repository.getParticipants(param.roomId, param.request)
    }

}
