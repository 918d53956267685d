/*
 * Loads a single channel of a group room. It casts the request to GetChannelRequest, takes its
 * room id and channel id, and emits the Channel that ChannelRepository.getById returns. Scheduling
 * is inherited from ObservableUseCase.
 */
package com.peldavik.chat.domain.usecase.room.group.channel

import com.peldavik.chat.data.payload.api.channel.GetChannelRequest
import com.peldavik.chat.data.payload.contracts.GetChannelRequestInterface
import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import com.peldavik.chat.domain.Channel
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class GetRoomChannelUseCase(
	private val repository: ChannelRepository,
	compositeDisposable: CompositeDisposable,
	threadExecutor: ThreadExecutor,
	postThreadExecutor: PostThreadExecutor
): ObservableUseCase<Channel, GetChannelRequestInterface>(
	compositeDisposable = compositeDisposable,
	threadExecutor = threadExecutor,
	postThreadExecutor = postThreadExecutor
) {

	override fun build(param: GetChannelRequestInterface): Observable<Channel> {
		// This is a precondition: only a GetChannelRequest is accepted, and any other
		// implementation of the interface throws ClassCastException here. The smart cast gives
		// access to roomId and channelId, passed in that order.
		param as GetChannelRequest
		return repository.getById(param.roomId, param.channelId)
	}
}
