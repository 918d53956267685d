/*
 * Mutes notifications for a direct-message conversation by forwarding a
 * MuteDirectMessageRequestInterface to DirectMessageRepository.mute and emitting its Boolean
 * outcome. Scheduling comes from ObservableUseCase.
 */
package com.peldavik.chat.domain.usecase.room.dm

import com.peldavik.chat.data.payload.contracts.MuteDirectMessageRequestInterface
import com.peldavik.chat.data.persistences.repositories.DirectMessageRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class MuteDMNotificationUseCase constructor(
	private val repository: DirectMessageRepository,
	compositeDisposable: CompositeDisposable,
	threadExecutor: ThreadExecutor,
	postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, MuteDirectMessageRequestInterface>(compositeDisposable, threadExecutor, postThreadExecutor) {

	override fun build(param: MuteDirectMessageRequestInterface): Observable<Boolean> {
			// There is no cast here, unlike the read and search use cases, so any implementation
			// of the request interface is accepted.
			return repository.mute(param)
	}

}
