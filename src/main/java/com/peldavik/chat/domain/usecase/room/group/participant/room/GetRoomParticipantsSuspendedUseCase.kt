/*
 * Lists the suspended participants of a room. The contract is narrowed to
 * GetRoomParticipantsSuspendedRequest, and its roomId and request body are forwarded to
 * RoomParticipantRepository.getParticipantsSuspended. The resulting stream emits a plain List of
 * Participant and is returned untouched.
 */
package com.peldavik.chat.domain.usecase.room.group.participant.room

import com.peldavik.chat.data.payload.api.participant.GetRoomParticipantsSuspendedRequest
import com.peldavik.chat.data.payload.contracts.GetRoomParticipantsSuspendedRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.chat.domain.Participant
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * The repository is the only field. The disposable container and executors are handed to
 * ObservableUseCase and not used by this class.
 */
class GetRoomParticipantsSuspendedUseCase(
        private val repository: RoomParticipantRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<List<Participant>, GetRoomParticipantsSuspendedRequestInterface>(
        compositeDisposable,
        threadExecutor,
        postThreadExecutor
) {

    override fun build(param: GetRoomParticipantsSuspendedRequestInterface): Observable<List<Participant>> {
        // The cast must succeed before roomId and request are read. Another implementation of the
        // contract throws ClassCastException at this point.
        param as GetRoomParticipantsSuspendedRequest

        // Like the banned and join-request queries, this passes roomId first, then the request
        // body.
        return repository.getParticipantsSuspended(param.roomId, param.request)
    }

}
