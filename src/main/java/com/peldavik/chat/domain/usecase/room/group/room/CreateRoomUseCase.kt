/*
 * Creates a chat room by forwarding the request to RoomRepository.createRoom and exposing the
 * ChatRoom Observable it returns.
 */
package com.peldavik.chat.domain.usecase.room.group.room

import com.peldavik.chat.data.payload.contracts.CreateRoomRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import io.reactivex.Observable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CreateRoomUseCase @Inject constructor(
        private val repository: RoomRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<ChatRoom, CreateRoomRequestInterface>(compositeDisposable, threadExecutor, postThreadExecutor) {
    /**
     * Any CreateRoomRequestInterface implementation is accepted as is, with no cast or check
     * before the repository call.
     */
    override fun build(param: CreateRoomRequestInterface): Observable<ChatRoom> =
            repository.createRoom(param)
}
