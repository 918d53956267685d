/*
 * Deletes one channel. It takes a Channel, turns its dgRoomId and id into strings, and calls
 * ChannelRepository.delete, emitting the Boolean result.
 */
package com.peldavik.chat.domain.usecase.room.group.channel

import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import com.peldavik.chat.domain.Channel
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import app.format.StringUtils2
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class DeleteRoomChannelUseCase(
	private val repository: ChannelRepository,
	compositeDisposable: CompositeDisposable,
	threadExecutor: ThreadExecutor,
	postThreadExecutor: PostThreadExecutor
): ObservableUseCase<Boolean, Channel>(
	compositeDisposable = compositeDisposable,
	threadExecutor = threadExecutor,
	postThreadExecutor = postThreadExecutor
) {

	override fun build(param: Channel): Observable<Boolean> {
		// Each id is stringified and passed through StringUtils2.orDefault with "0" as the
		// fallback. The room id, dgRoomId, goes first and the channel id second, so swapping them
		// would target the wrong record.
		return repository.delete(StringUtils2.orDefault(param.dgRoomId.toString(), "0"), StringUtils2.orDefault(param.id.toString(), "0"))
	}
}
