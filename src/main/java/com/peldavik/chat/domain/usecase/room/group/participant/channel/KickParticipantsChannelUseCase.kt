/*
 * Removes (kicks) participants from a channel in a room. It unpacks a
 * KickChannelParticipantsRequest into one ChannelParticipantRepository.kickParticipants call and
 * returns that call's Boolean stream unchanged.
 */
package com.peldavik.chat.domain.usecase.room.group.participant.channel

import com.peldavik.chat.data.payload.api.participant.KickChannelParticipantsRequest
import com.peldavik.chat.data.payload.contracts.KickChannelParticipantsRequestInterface
import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Only the repository is held. The other constructor arguments go straight to the base class.
 */
class KickParticipantsChannelUseCase(
        private val repository: ChannelParticipantRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, KickChannelParticipantsRequestInterface>(
        compositeDisposable,
        threadExecutor,
        postThreadExecutor
) {

    override fun build(param: KickChannelParticipantsRequestInterface): Observable<Boolean> {
        // Casts the contract to KickChannelParticipantsRequest so its fields can be read on the
        // next line. Any other implementation throws ClassCastException here.
        param as KickChannelParticipantsRequest

        // Order is roomId, channelId, then the request body, matching the other channel use cases.
        return repository.kickParticipants(param.roomId, param.channelId, param.request)
    }

}
