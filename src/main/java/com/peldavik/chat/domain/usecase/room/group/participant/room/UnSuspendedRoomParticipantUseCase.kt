/*
 * Ends a participant's suspension in a room by calling RoomParticipantRepository.unsuspend with
 * the request and room id taken from the parameter; the Boolean it emits is the result.
 */
package com.peldavik.chat.domain.usecase.room.group.participant.room

import com.peldavik.chat.data.payload.api.participant.UnSuspendedRoomParticipantRequest
import com.peldavik.chat.data.payload.contracts.UnSuspendedRoomParticipantRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import io.reactivex.Observable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.disposables.CompositeDisposable

class UnSuspendedRoomParticipantUseCase(repository: RoomParticipantRepository,
                                              compositeDisposable: CompositeDisposable,
                                              threadExecutor: ThreadExecutor,
                                              postThreadExecutor: PostThreadExecutor) :
        ObservableUseCase<Boolean, UnSuspendedRoomParticipantRequestInterface>(compositeDisposable, threadExecutor, postThreadExecutor) {
        /**
         * Needed as a property: without it build could not reach the repository passed to the
         * constructor.
         */
        private val repository = repository
            /**
             * The cast ties this use case to UnSuspendedRoomParticipantRequest; any other
             * implementation fails with ClassCastException, and roomId is then read through the
             * smart-cast parameter.
             */
            override fun build(param: UnSuspendedRoomParticipantRequestInterface): Observable<Boolean> =
                repository.unsuspend((param as UnSuspendedRoomParticipantRequest).request, param.roomId)
}
