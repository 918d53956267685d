/*
 * Lists the pending join requests of a room. Its parameter type is already the concrete
 * GetJoinRoomRequestParticipantsRequest, so roomId and the request body go straight to
 * RoomParticipantRepository.getParticipantsRequestJoin.
 */
package com.peldavik.chat.domain.usecase.room.group.participant.room

import com.peldavik.chat.data.payload.api.participant.GetJoinRoomRequestParticipantsRequest
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.chat.domain.Participant
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds only the repository. The other constructor arguments go to the base class.
 */
class GetRoomParticipantsJoinRequestUseCase(
        private val repository: RoomParticipantRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<List<Participant>, GetJoinRoomRequestParticipantsRequest>(
        compositeDisposable,
        threadExecutor,
        postThreadExecutor
) {

    /**
     * Because the parameter type is the concrete request rather than a contract interface, this
     * build has no cast step, unlike its neighbours.
     */
    override fun build(param: GetJoinRoomRequestParticipantsRequest): Observable<List<Participant>> {
        // roomId is passed first, then the request, and the repository's List stream is returned
        // as is.
        return repository.getParticipantsRequestJoin(
                param.roomId, param.request
        )
    }

}
