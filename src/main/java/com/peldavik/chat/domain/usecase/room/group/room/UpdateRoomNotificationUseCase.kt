package com.peldavik.chat.domain.usecase.room.group.room

import com.peldavik.chat.data.payload.api.room.UpdateStatusNotificationRoomRequest
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.disposables.CompositeDisposable

@Singleton
class UpdateRoomNotificationUseCase @Inject constructor (
    private val repository: RoomRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, UpdateStatusNotificationRoomRequest>(compositeDisposable, threadExecutor, postThreadExecutor) {

    /**
     * The room id comes first here, before the request. UpdateRoomUseCase takes the opposite
     * order.
     */
    override fun build(param: UpdateStatusNotificationRoomRequest): Observable<Boolean> {
        // a fixed "0" is sent as the room id
        return repository.updateStatusNotificationRoom("0", param)
    }
}
