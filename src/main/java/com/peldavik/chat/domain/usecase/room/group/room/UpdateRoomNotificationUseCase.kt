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
) : ObservableUseCase<Boolean, Pair<String, UpdateStatusNotificationRoomRequest>>(compositeDisposable, threadExecutor, postThreadExecutor) {

    /**
     * The param pairs the room id with the request. The room id comes first here, before the
     * request. UpdateRoomUseCase takes the opposite order.
     */
    override fun build(param: Pair<String, UpdateStatusNotificationRoomRequest>): Observable<Boolean> {
        return repository.updateStatusNotificationRoom(param.first, param.second)
    }
}
