/*
 * Adds chatable participants to a channel within a room. The incoming contract is narrowed to
 * AddChatableParticipantRequest, and its three fields are forwarded to
 * ChannelParticipantRepository.addChatableParticipants, whose Boolean stream is returned as is.
 */
package com.peldavik.chat.domain.usecase.room.group.participant.channel

import com.peldavik.chat.data.payload.api.participant.AddChatableParticipantRequest
import com.peldavik.chat.data.payload.contracts.AddChatableParticipantsRequestInterface
import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds only the repository. The other three constructor arguments are forwarded unchanged to the
 * ObservableUseCase base.
 */
class AddChatableChannelParticipantsUseCase(
        private val repository: ChannelParticipantRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, AddChatableParticipantsRequestInterface>(
        compositeDisposable,
        threadExecutor,
        postThreadExecutor
) {

    override fun build(param: AddChatableParticipantsRequestInterface): Observable<Boolean> {
        // Narrows the contract to the concrete class, which is singular here unlike the plural
        // interface name. A param of any other class fails with ClassCastException before any
        // repository call.
        param as AddChatableParticipantRequest

        // The channel is identified by roomId together with channelId, passed ahead of the request
        // body.
        return repository.addChatableParticipants(param.roomId, param.channelId, param.request)
    }

}
