/*
 * Fetches rooms in common as a RoomInCommon by calling RoomRepository.getRoomsInCommon with the
 * request interface, which build forwards without casting.
 */
package com.peldavik.chat.domain.usecase.room.group.room

import com.peldavik.chat.data.payload.contracts.GetRoomsInCommonRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.domain.RoomInCommon
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import io.reactivex.Observable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetRoomsInCommonUseCase @Inject constructor(
        private val repository: RoomRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<RoomInCommon, GetRoomsInCommonRequestInterface>(compositeDisposable, threadExecutor, postThreadExecutor) {
    /**
     * The options map is always empty; only param selects the rooms.
     */
    override fun build(param: GetRoomsInCommonRequestInterface): Observable<RoomInCommon> =
            repository.getRoomsInCommon(param, emptyMap())
}
