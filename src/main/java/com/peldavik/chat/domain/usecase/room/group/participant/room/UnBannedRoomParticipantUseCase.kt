/*
 * Lifts a ban on a room participant: the request and room id carried by the parameter go to
 * RoomParticipantRepository.unban, and the Boolean Observable it returns is the use case's output.
 */
package com.peldavik.chat.domain.usecase.room.group.participant.room

import com.peldavik.chat.data.payload.api.participant.UnBannedRoomParticipantRequest
import com.peldavik.chat.data.payload.contracts.UnBannedRoomParticipantRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import io.reactivex.Observable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.disposables.CompositeDisposable

class UnBannedRoomParticipantUseCase(repository: RoomParticipantRepository,
                                           compositeDisposable: CompositeDisposable,
                                           threadExecutor: ThreadExecutor,
                                           postThreadExecutor: PostThreadExecutor) :
        ObservableUseCase<Boolean, UnBannedRoomParticipantRequestInterface>(compositeDisposable, threadExecutor, postThreadExecutor) {
        /**
         * Stored as a property since build, a member function, cannot read the bare constructor
         * parameter.
         */
        private val repository = repository
            /**
             * Requires an UnBannedRoomParticipantRequest; passing another implementation of the
             * interface throws ClassCastException before the repository is called.
             */
            override fun build(param: UnBannedRoomParticipantRequestInterface): Observable<Boolean> =
                repository.unban((param as UnBannedRoomParticipantRequest).request, param.roomId)
}
