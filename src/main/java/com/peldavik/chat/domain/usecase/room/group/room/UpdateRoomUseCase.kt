package com.peldavik.chat.domain.usecase.room.group.room

import com.peldavik.chat.data.payload.contracts.UpdateRoomRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.disposables.CompositeDisposable

@Singleton
class UpdateRoomUseCase @Inject constructor (
    private val repository: RoomRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, Pair<String, UpdateRoomRequestInterface>>(compositeDisposable, threadExecutor, postThreadExecutor) {


    /**
     * The param pairs the room id with the request. The repository takes the request first and
     * the id second, the reverse of updateStatusNotificationRoom.
     */
    override fun build(param: Pair<String, UpdateRoomRequestInterface>): Observable<Boolean> {
        return repository.updateRoom(param.second, param.first)
    }
}
