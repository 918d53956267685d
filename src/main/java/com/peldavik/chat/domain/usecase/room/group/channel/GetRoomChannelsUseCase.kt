/*
 * Lists the channels of a group room. It casts the request to GetChannelsRequest, passes its room
 * id and request body to ChannelRepository.getAll, and emits the resulting list of Channel. The
 * base class provides the executors.
 */
package com.peldavik.chat.domain.usecase.room.group.channel

import com.peldavik.chat.data.payload.api.channel.GetChannelsRequest
import com.peldavik.chat.data.payload.contracts.GetChannelsRequestInterface
import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import com.peldavik.chat.domain.Channel
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class GetRoomChannelsUseCase(
	private val repository: ChannelRepository,
	compositeDisposable: CompositeDisposable,
	threadExecutor: ThreadExecutor,
	postThreadExecutor: PostThreadExecutor
): ObservableUseCase<List<Channel>, GetChannelsRequestInterface>(
	compositeDisposable = compositeDisposable,
	threadExecutor = threadExecutor,
	postThreadExecutor = postThreadExecutor
) {

	override fun build(param: GetChannelsRequestInterface): Observable<List<Channel>> {
		// The param must be a GetChannelsRequest, since the cast throws ClassCastException
		// otherwise. After it, roomId and request are read through the smart cast, and any paging
		// or filtering in request is left to the repository.
		param as GetChannelsRequest
		return repository.getAll(param.roomId, param.request)
	}
}
