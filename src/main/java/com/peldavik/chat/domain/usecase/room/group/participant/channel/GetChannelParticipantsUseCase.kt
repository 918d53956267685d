/*
 * Fetches the participant list of a channel. A GetChannelParticipantsRequest supplies the room id,
 * channel id and request body to ChannelParticipantRepository.getParticipants. The repository's
 * stream of DataCollection wrapping a Participant list is returned directly, so any wrapping or
 * paging data comes from the repository unaltered.
 */
package com.peldavik.chat.domain.usecase.room.group.participant.channel

import com.peldavik.chat.data.payload.api.participant.GetChannelParticipantsRequest
import com.peldavik.chat.data.payload.contracts.GetChannelParticipantsRequestInterface
import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.Participant
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Stores just the repository. The disposable container and both executors exist only to satisfy
 * the ObservableUseCase constructor.
 */
class GetChannelParticipantsUseCase(
        private val repository: ChannelParticipantRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<DataCollection<List<Participant>>, GetChannelParticipantsRequestInterface>(
        compositeDisposable,
        threadExecutor,
        postThreadExecutor
) {

    override fun build(param: GetChannelParticipantsRequestInterface): Observable<DataCollection<List<Participant>>> {
        // Narrows param to the concrete request whose fields the next line reads. Passing another
        // implementation of the contract ends in ClassCastException at this point.
        param as GetChannelParticipantsRequest

        // The request body is passed last, after the two ids, and the resulting stream is not
        // transformed here.
        return repository.getParticipants(param.roomId, param.channelId, param.request)
    }

}
