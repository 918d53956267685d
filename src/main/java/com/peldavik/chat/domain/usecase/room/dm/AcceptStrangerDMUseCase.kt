/*
 * Accepts a direct-message chat through RoomRepository.acceptDirectMessageChat and emits its
 * Boolean result. Scheduling and subscription bookkeeping come from the ObservableUseCase base,
 * which gets the disposable container and both executors.
 */
package com.peldavik.chat.domain.usecase.room.dm

import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class AcceptStrangerDMUseCase(
	private val repository: RoomRepository,
	compositeDisposable: CompositeDisposable,
	threadExecutor: ThreadExecutor,
	postThreadExecutor: PostThreadExecutor
): ObservableUseCase<Boolean, Map<String, String>>(
	compositeDisposable = compositeDisposable,
	threadExecutor = threadExecutor,
	postThreadExecutor = postThreadExecutor
) {
	override fun build(param: Map<String, String>): Observable<Boolean> {
		// The string map goes through unchanged, with no keys checked here, so the caller must
		// supply whatever entries the repository reads.
		return repository.acceptDirectMessageChat(param)
	}

}
