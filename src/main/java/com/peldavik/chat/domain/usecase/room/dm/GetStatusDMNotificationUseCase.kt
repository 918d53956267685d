/*
 * Emits a Boolean from DirectMessageRepository.statusMute for a room identified by a single
 * String. The base class handles threads and disposal.
 */
package com.peldavik.chat.domain.usecase.room.dm

import com.peldavik.chat.data.persistences.repositories.DirectMessageRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class GetStatusDMNotificationUseCase constructor(
	private val repository: DirectMessageRepository,
	compositeDisposable: CompositeDisposable,
	threadExecutor: ThreadExecutor,
	postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, String>(compositeDisposable, threadExecutor, postThreadExecutor) {

	override fun build(param: String): Observable<Boolean> {
			// The string is forwarded unchanged and unvalidated; an empty value reaches the
			// repository as is.
			return repository.statusMute(param)
	}

}
