/*
 * Deletes all channels of a room through ChannelRepository.deleteAll, keyed by one String, and
 * emits the repository's Boolean result. Threading and disposal come from the ObservableUseCase
 * base.
 */
package com.peldavik.chat.domain.usecase.room.group.channel

import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class DeleteRoomChannelsUseCase(
	private val repository: ChannelRepository,
	compositeDisposable: CompositeDisposable,
	threadExecutor: ThreadExecutor,
	postThreadExecutor: PostThreadExecutor
): ObservableUseCase<Boolean, String>(
	compositeDisposable = compositeDisposable,
	threadExecutor = threadExecutor,
	postThreadExecutor = postThreadExecutor
) {

	override fun build(param: String): Observable<Boolean> {
		// The string is forwarded unchanged, with no empty or format check before the bulk delete.
		return repository.deleteAll(param)
	}
}
