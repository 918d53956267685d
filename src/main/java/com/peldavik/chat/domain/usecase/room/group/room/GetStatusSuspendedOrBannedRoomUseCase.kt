/*
 * Gets a StatusRoomJoined for the string map parameter from RoomRepository.statusJoinedRoomById.
 */
package com.peldavik.chat.domain.usecase.room.group.room

import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.domain.StatusRoomJoined
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import io.reactivex.Observable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetStatusSuspendedOrBannedRoomUseCase @Inject constructor(
        private val repository: RoomRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<StatusRoomJoined, Map<String, String>>(compositeDisposable, threadExecutor, postThreadExecutor) {
    /**
     * The map is forwarded as given, so any keys statusJoinedRoomById needs must be set by the
     * caller.
     */
    override fun build(param: Map<String, String>): Observable<StatusRoomJoined> =
            repository.statusJoinedRoomById(param)
}
