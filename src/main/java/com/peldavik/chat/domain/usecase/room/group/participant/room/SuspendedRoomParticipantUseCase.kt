/*
 * Suspends a room participant by passing the request and room id from the parameter to
 * RoomParticipantRepository.suspend; its Boolean Observable is the result, while the disposable
 * container and executors go to the ObservableUseCase base.
 */
package com.peldavik.chat.domain.usecase.room.group.participant.room

import com.peldavik.chat.data.payload.api.participant.SuspendedRoomParticipantRequest
import com.peldavik.chat.data.payload.contracts.SuspendedRoomParticipantRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import io.reactivex.Observable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.disposables.CompositeDisposable

class SuspendedRoomParticipantUseCase (repository: RoomParticipantRepository,
                                             compositeDisposable: CompositeDisposable,
                                             threadExecutor: ThreadExecutor,
                                             postThreadExecutor: PostThreadExecutor) :
        ObservableUseCase<Boolean, SuspendedRoomParticipantRequestInterface>(compositeDisposable, threadExecutor, postThreadExecutor) {
        /**
         * Kept as a property because a plain constructor parameter is not visible inside build.
         */
        private val repository = repository
            /**
             * Only a SuspendedRoomParticipantRequest works here: any other implementation of the
             * interface makes the cast throw ClassCastException, and after the cast param is
             * smart-cast, so roomId comes from the same object.
             */
            override fun build(param: SuspendedRoomParticipantRequestInterface): Observable<Boolean> =
                repository.suspend((param as SuspendedRoomParticipantRequest).request, param.roomId)
}
