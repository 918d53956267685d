/*
 * Loads a list of PeldavikComment items for a GetFileListRoomRequest through
 * RoomRepository.getFileListRoom.
 */
package com.peldavik.chat.domain.usecase.room.group.room

import com.peldavik.chat.data.payload.api.room.GetFileListRoomRequest
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import io.reactivex.Observable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetElasticDataUseCase @Inject constructor(
        private val repository: RoomRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<List<PeldavikComment>, GetFileListRoomRequest>(compositeDisposable, threadExecutor, postThreadExecutor) {
    /**
     * The first argument is always the fixed string "0"; only the request varies between calls,
     * and it is passed through without conversion.
     */
    override fun build(param: GetFileListRoomRequest): Observable<List<PeldavikComment>> =
            repository.getFileListRoom("0", param)
}
