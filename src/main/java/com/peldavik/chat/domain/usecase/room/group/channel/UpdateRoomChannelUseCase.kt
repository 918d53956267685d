/*
 * Updates a channel in a group room. It casts the request to UpdateChannelRequest and passes its
 * room id, channel id and request body to ChannelRepository.update, emitting the updated Channel.
 * The base class supplies scheduling and disposal.
 */
package com.peldavik.chat.domain.usecase.room.group.channel

import com.peldavik.chat.data.payload.api.channel.UpdateChannelRequest
import com.peldavik.chat.data.payload.contracts.UpdateChannelRequestInterface
import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import com.peldavik.chat.domain.Channel
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class UpdateRoomChannelUseCase(
	private val repository: ChannelRepository,
	compositeDisposable: CompositeDisposable,
	threadExecutor: ThreadExecutor,
	postThreadExecutor: PostThreadExecutor
): ObservableUseCase<Channel, UpdateChannelRequestInterface>(
	compositeDisposable = compositeDisposable,
	threadExecutor = threadExecutor,
	postThreadExecutor = postThreadExecutor
) {

	override fun build(param: UpdateChannelRequestInterface): Observable<Channel> {
		// Precondition: the param must be an UpdateChannelRequest, since other implementations
		// throw ClassCastException at this cast. The smart cast then exposes the three values,
		// which are passed as room id, channel id and body in that order.
		param as UpdateChannelRequest
		return repository.update(param.roomId, param.channelId, param.request)
	}
}
