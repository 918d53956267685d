/*
 * Joins a channel of a group room. It casts the request to JoinChannelRequest and passes its room
 * id and channel id to ChannelRepository.join, emitting the Boolean outcome. Threading comes from
 * ObservableUseCase.
 */
package com.peldavik.chat.domain.usecase.room.group.channel

import com.peldavik.chat.data.payload.api.channel.JoinChannelRequest
import com.peldavik.chat.data.payload.contracts.JoinChannelRequestInterface
import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class JoinRoomChannelUseCase(
	private val repository: ChannelRepository,
	compositeDisposable: CompositeDisposable,
	threadExecutor: ThreadExecutor,
	postThreadExecutor: PostThreadExecutor
): ObservableUseCase<Boolean, JoinChannelRequestInterface>(
	compositeDisposable = compositeDisposable,
	threadExecutor = threadExecutor,
	postThreadExecutor = postThreadExecutor
) {

	override fun build(param: JoinChannelRequestInterface): Observable<Boolean> {
		// The cast is required because the interface exposes neither id. Any other implementation
		// throws ClassCastException here, while a JoinChannelRequest gives roomId then channelId
		// for the join call.
		param as JoinChannelRequest
		return repository.join(param.roomId, param.channelId)
	}
}
