/*
 * Resolves a direct-message conversation for a request by delegating to
 * DirectMessageRepository.findOrCreate and emitting the resulting DirectMessage. Threading and
 * disposal are inherited from ObservableUseCase.
 */
package com.peldavik.chat.domain.usecase.room.dm

import com.peldavik.chat.data.payload.contracts.FindOrCreateDirectMessageRequestInterface
import com.peldavik.chat.data.persistences.repositories.DirectMessageRepository
import com.peldavik.chat.domain.DirectMessage
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class GetOrCreateDMUseCase constructor(
	private val repository: DirectMessageRepository,
	compositeDisposable: CompositeDisposable,
	threadExecutor: ThreadExecutor,
	postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<DirectMessage, FindOrCreateDirectMessageRequestInterface>(compositeDisposable, threadExecutor, postThreadExecutor) {

	override fun build(param: FindOrCreateDirectMessageRequestInterface): Observable<DirectMessage> {
			// The request keeps its interface type with no cast, so any implementation is
			// accepted. Whether an existing conversation is returned or a new one is made is
			// decided by the repository.
			return repository.findOrCreate(param)
	}

}
