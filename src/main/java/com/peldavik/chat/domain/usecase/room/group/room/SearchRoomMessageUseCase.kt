/*
 * Runs a message search within one room and emits the matching comments wrapped in a
 * DataCollection. The base use case is typed on the request interface, but build narrows the param
 * to the concrete request class so it can read the room id and the inner request.
 */
package com.peldavik.chat.domain.usecase.room.group.room

import com.peldavik.chat.data.payload.api.room.SearchRoomMessageRequest
import com.peldavik.chat.data.payload.contracts.SearchRoomMessageRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.domain.DataCollection
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class SearchRoomMessageUseCase (
        private val repository: RoomRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<DataCollection<List<PeldavikComment>>, SearchRoomMessageRequestInterface>(compositeDisposable, threadExecutor, postThreadExecutor) {

    override fun build(param: SearchRoomMessageRequestInterface): Observable<DataCollection<List<PeldavikComment>>> {
        // This is a checked cast. Any other implementation of SearchRoomMessageRequestInterface
        // throws a ClassCastException here when build runs and never reaches the repository.
        val request = param as SearchRoomMessageRequest
        return repository.searchRoomMessage(request.roomId, request.request)
    }
}
