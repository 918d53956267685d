/*
 * Wraps DirectMessageRepository.searchDirectMessage in an ObservableUseCase. The base class
 * supplies the executors and the disposable container. The only logic here is turning the
 * interface-typed request into the room id and request body the repository wants.
 */
package com.peldavik.chat.domain.usecase.room.dm

import com.peldavik.chat.data.payload.api.room.SearchRoomMessageRequest
import com.peldavik.chat.data.payload.contracts.SearchRoomMessageRequestInterface
import com.peldavik.chat.data.persistences.repositories.DirectMessageRepository
import com.peldavik.chat.domain.DataCollection
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Searches messages in a direct message room and emits PeldavikComment lists wrapped in
 * DataCollection.
 */
class SearchDirectMessageUseCase(
	private val repository: DirectMessageRepository,
	compositeDisposable: CompositeDisposable,
	threadExecutor: ThreadExecutor,
	postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<DataCollection<List<PeldavikComment>>, SearchRoomMessageRequestInterface>(
	compositeDisposable,
	threadExecutor,
	postThreadExecutor
) {
	override fun build(param: SearchRoomMessageRequestInterface): Observable<DataCollection<List<PeldavikComment>>> {
		// The cast is a precondition. Passing any SearchRoomMessageRequestInterface other than
		// SearchRoomMessageRequest throws ClassCastException while the Observable is being built.
		// The smart cast it creates is what exposes roomId and request below.
		param as SearchRoomMessageRequest
		return repository.searchDirectMessage(param.roomId, param.request)
	}

}
