/*
 * Looks up one participant of a channel by user id. It narrows the request contract to
 * GetChannelParticipantRequest and hands its room, channel and user ids to
 * ChannelParticipantRepository.getParticipantById, then returns the resulting Participant stream
 * without mapping it.
 */
package com.peldavik.chat.domain.usecase.room.group.participant.channel

import com.peldavik.chat.data.payload.api.participant.GetChannelParticipantRequest
import com.peldavik.chat.data.payload.contracts.GetChannelParticipantRequestInterface
import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository
import com.peldavik.chat.domain.Participant
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Only the repository is kept as a field. The disposable container and executors serve solely as
 * arguments to the base constructor.
 */
class GetChannelParticipantByUserIdUseCase(
        private val repository: ChannelParticipantRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Participant, GetChannelParticipantRequestInterface>(
        compositeDisposable,
        threadExecutor,
        postThreadExecutor
) {

    override fun build(param: GetChannelParticipantRequestInterface): Observable<Participant> {
        // The cast must succeed before roomId, channelId and userId are read from the concrete
        // type. Otherwise a ClassCastException is thrown and the repository is never touched.
        param as GetChannelParticipantRequest

        // Ids are passed in the order room, channel, user.
        return repository.getParticipantById(param.roomId, param.channelId, param.userId)
    }

}
