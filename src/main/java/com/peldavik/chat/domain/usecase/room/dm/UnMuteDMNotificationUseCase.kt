/*
 * Unmutes notifications for a direct-message conversation by passing an
 * UnmuteDirectMessageRequestInterface to DirectMessageRepository.unmute and emitting its Boolean
 * result. Threading comes from ObservableUseCase.
 */
package com.peldavik.chat.domain.usecase.room.dm

import com.peldavik.chat.data.payload.contracts.UnmuteDirectMessageRequestInterface
import com.peldavik.chat.data.persistences.repositories.DirectMessageRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class UnMuteDMNotificationUseCase constructor(
	private val repository: DirectMessageRepository,
	compositeDisposable: CompositeDisposable,
	threadExecutor: ThreadExecutor,
	postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, UnmuteDirectMessageRequestInterface>(compositeDisposable, threadExecutor, postThreadExecutor) {

	override fun build(param: UnmuteDirectMessageRequestInterface): Observable<Boolean> {
			// The request is forwarded as its interface type without a cast, so any implementation
			// works and no fields are read here.
			return repository.unmute(param)
	}

}
