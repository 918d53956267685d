package com.peldavik.chat.domain.usecase.room.group.channel

import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.m_2
import s40.b_2

/**
 * Deletes every channel under the given string. The string goes to repository.deleteAll unchanged,
 * and the repository's Boolean is emitted.
 */
class DeleteRoomChannelsUseCase(
	private val repository: ChannelRepository,
	compositeDisposable: b_2,
	threadExecutor: ThreadExecutor,
	postThreadExecutor: PostThreadExecutor
): ObservableUseCase<Boolean, String>(
	compositeDisposable = compositeDisposable,
	threadExecutor = threadExecutor,
	postThreadExecutor = postThreadExecutor
) {

	override fun build(param: String): m_2<Boolean> {
		return repository.deleteAll(param)
	}
}
