/*
 * Wraps pinning a room as an observable use case. The base class receives the disposable container
 * and both executors, and build hands the string param straight to the repository.
 */
package com.peldavik.chat.domain.usecase.room.group.room

import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class PinnedRoomUseCase (
        private val repository: RoomRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<List<ChatRoom>, String>(compositeDisposable, threadExecutor, postThreadExecutor) {


    /**
     * No mapping or validation happens here: the emitted room list is whatever
     * repository.pinnedRoom produces, and an empty or unknown id reaches the repository unchanged.
     */
    override fun build(param: String): Observable<List<ChatRoom>> {
        return repository.pinnedRoom(param)
    }
}
