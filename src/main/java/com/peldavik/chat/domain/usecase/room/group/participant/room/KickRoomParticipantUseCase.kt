/*
 * Kicks participants out of a room. The contract is narrowed to KickRoomParticipantsRequest, and
 * its body and roomId go to RoomParticipantRepository.kick, whose Boolean stream is returned
 * directly.
 */
package com.peldavik.chat.domain.usecase.room.group.participant.room

import com.peldavik.chat.data.payload.api.participant.KickRoomParticipantsRequest
import com.peldavik.chat.data.payload.contracts.KickRoomParticipantsRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds just the repository. The remaining constructor arguments are handed to ObservableUseCase.
 */
class KickRoomParticipantUseCase(
        private val repository: RoomParticipantRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, KickRoomParticipantsRequestInterface>(
        compositeDisposable,
        threadExecutor,
        postThreadExecutor
) {

    override fun build(param: KickRoomParticipantsRequestInterface): Observable<Boolean> {
        // The next line reads request and roomId from the concrete type, so this cast must hold.
        // Otherwise ClassCastException is thrown.
        param as KickRoomParticipantsRequest

        // The request body comes first and roomId second. This is the reverse of
        // KickParticipantsChannelUseCase, which puts the ids first.
        return repository.kick(param.request, param.roomId)
    }

}
