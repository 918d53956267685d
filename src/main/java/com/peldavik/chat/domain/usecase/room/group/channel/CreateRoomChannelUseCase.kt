/*
 * Creates a channel inside a group room. It casts the request to CreateChannelRequest, splits it
 * into a room id and a request body for ChannelRepository.create, and emits the Channel the
 * repository returns. The base class handles threads.
 */
package com.peldavik.chat.domain.usecase.room.group.channel

import com.peldavik.chat.data.payload.api.channel.CreateChannelRequest
import com.peldavik.chat.data.payload.contracts.CreateChannelRequestInterface
import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import com.peldavik.chat.domain.Channel
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class CreateRoomChannelUseCase(
	private val repository: ChannelRepository,
	compositeDisposable: CompositeDisposable,
	threadExecutor: ThreadExecutor,
	postThreadExecutor: PostThreadExecutor
): ObservableUseCase<Channel, CreateChannelRequestInterface>(
	compositeDisposable = compositeDisposable,
	threadExecutor = threadExecutor,
	postThreadExecutor = postThreadExecutor
) {

	override fun build(param: CreateChannelRequestInterface): Observable<Channel> {
		// The caller must pass a CreateChannelRequest, since any other implementation fails this
		// cast with ClassCastException. The smart cast then exposes roomId and request for the
		// create call.
		param as CreateChannelRequest
		return repository.create(param.roomId, param.request)
	}
}
