/*
 * Counterpart of the pin use case, with the same constructor wiring and the same List<ChatRoom>
 * result. Its build forwards the string param to repository.unPinnedRoom.
 */
package com.peldavik.chat.domain.usecase.room.group.room

import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class UnPinnedRoomUseCase (
        private val repository: RoomRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<List<ChatRoom>, String>(compositeDisposable, threadExecutor, postThreadExecutor) {


    /**
     * The string is passed through unchecked, so the repository alone decides how an unknown id is
     * handled and which list is emitted afterwards.
     */
    override fun build(param: String): Observable<List<ChatRoom>> {
        return repository.unPinnedRoom(param)
    }
}
