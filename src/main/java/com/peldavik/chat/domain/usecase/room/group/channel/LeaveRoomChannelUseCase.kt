/*
 * Leaves a channel. It takes a Channel, stringifies its dgRoomId and id, and calls
 * ChannelRepository.leave, emitting the Boolean result. The argument handling mirrors the delete
 * use case.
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

class LeaveRoomChannelUseCase(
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
		// Both ids pass through StringUtils2.orDefault with "0" as the fallback. The room id,
		// dgRoomId, must come before the channel id in the leave call.
		return repository.leave(StringUtils2.orDefault(param.dgRoomId.toString(), "0"), StringUtils2.orDefault(param.id.toString(), "0"))
	}
}
