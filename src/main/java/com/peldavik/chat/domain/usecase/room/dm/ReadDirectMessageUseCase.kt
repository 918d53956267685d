/*
 * Marks direct messages as read by unpacking a ReadMessageRequest into a room id and a request
 * body for DirectMessageRepository.readDirectMessage, then emits the Boolean result. Threads and
 * disposal come from the base class.
 */
package com.peldavik.chat.domain.usecase.room.dm

import com.peldavik.chat.data.payload.api.message.ReadMessageRequest
import com.peldavik.chat.data.payload.contracts.ReadMessageRequestInterface
import com.peldavik.chat.data.persistences.repositories.DirectMessageRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class ReadDirectMessageUseCase(
	private val repository: DirectMessageRepository,
	compositeDisposable: CompositeDisposable,
	threadExecutor: ThreadExecutor,
	postThreadExecutor: PostThreadExecutor
): ObservableUseCase<Boolean, ReadMessageRequestInterface>(
	compositeDisposable = compositeDisposable,
	threadExecutor = threadExecutor,
	postThreadExecutor = postThreadExecutor
) {
	override fun build(param: ReadMessageRequestInterface): Observable<Boolean> {
		// Precondition: the param must actually be a ReadMessageRequest, because this cast throws
		// ClassCastException for any other implementation. After the cast, smart casting lets
		// roomId and request be read on the next line.
		param as ReadMessageRequest
		return repository.readDirectMessage(param.roomId, param.request)
	}

}
