/*
 * Adds participants to a channel inside a room. It unpacks an AddChannelParticipantsRequest into a
 * single ChannelParticipantRepository.addParticipants call and returns that call's Boolean stream
 * unchanged.
 */
package com.peldavik.chat.domain.usecase.room.group.participant.channel

import com.peldavik.chat.data.payload.api.participant.AddChannelParticipantsRequest
import com.peldavik.chat.data.payload.contracts.AddChannelParticipantsRequestInterface
import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Only the repository is stored. The disposable container and both executors are handed straight
 * to the ObservableUseCase constructor and are not used here.
 */
class AddChannelParticipantsUseCase(
        private val repository: ChannelParticipantRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, AddChannelParticipantsRequestInterface>(
        compositeDisposable,
        threadExecutor,
        postThreadExecutor
) {

    override fun build(param: AddChannelParticipantsRequestInterface): Observable<Boolean> {
        // Smart-casts param to the concrete request so the next line can read its fields. Any
        // other implementation of the interface throws ClassCastException here, before the
        // repository is called.
        param as AddChannelParticipantsRequest

        // Arguments go as roomId, channelId, then the request body.
        return repository.addParticipants(param.roomId, param.channelId, param.request)
    }

}
