/*
 * Adds participants to a room. It narrows the contract to AddRoomParticipantsRequest and forwards
 * it to RoomParticipantRepository.add, returning that method's Boolean stream unchanged.
 */
package com.peldavik.chat.domain.usecase.room.group.participant.room

import com.peldavik.chat.data.payload.api.participant.AddRoomParticipantsRequest
import com.peldavik.chat.data.payload.contracts.AddRoomParticipantsRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Keeps the room repository. The disposable container and executors are only passed up to
 * ObservableUseCase.
 */
class AddRoomParticipantsUseCase(
        private val repository: RoomParticipantRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, AddRoomParticipantsRequestInterface>(
        compositeDisposable,
        threadExecutor,
        postThreadExecutor
) {

    override fun build(param: AddRoomParticipantsRequestInterface): Observable<Boolean> {
        // Smart-cast to the concrete request. A param of another class throws ClassCastException
        // before the repository call.
        param as AddRoomParticipantsRequest

        // Room repository methods take the request body first and roomId second, the reverse of
        // the channel use cases' order.
        return repository.add(param.request, param.roomId)
    }

}
