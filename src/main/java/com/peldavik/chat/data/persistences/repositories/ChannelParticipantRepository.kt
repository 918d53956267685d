/*
 * Wraps ChannelParticipantPersistenceInterface for the participants of one channel inside a room.
 * Every call addresses that channel by roomId plus channelId. Add and kick calls discard the
 * response body and emit true, so callers learn only of success or a stream error. Read calls map
 * payloads through ChannelParticipantDataMapper into domain Participant objects, or into a
 * DataCollection for lists.
 */
package com.peldavik.chat.data.persistences.repositories

import com.peldavik.chat.data.payload.contracts.AddChannelParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.AddChatableParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.KickChannelParticipantsRequestInterface
import com.peldavik.chat.data.persistences.contracts.ChannelParticipantPersistenceInterface
import com.peldavik.chat.data.persistences.contracts.RepositoryInterface
import com.peldavik.chat.data.persistences.mappers.ChannelParticipantDataMapper
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.Participant
import io.reactivex.Observable

class ChannelParticipantRepository(
    private val persistence: ChannelParticipantPersistenceInterface,
    private val mapper: ChannelParticipantDataMapper
) : RepositoryInterface {

    /**
     * roomId, channelId and payload are forwarded unchanged. Any emitted response becomes true.
     */
    fun addChatableParticipants(roomId: String, channelId: String, payload: AddChatableParticipantsRequestInterface): Observable<Boolean> {
        return persistence.addChatableParticipants(roomId, channelId, payload).map {
            true
        }
    }

    fun addParticipants(roomId: String, channelId: String, payload: AddChannelParticipantsRequestInterface): Observable<Boolean> {
        return persistence.addParticipants(roomId, channelId, payload).map {
            true
        }
    }

    /**
     * Fetches a single participant, identified by userId, in the given channel. The payload is
     * converted by the mapper.
     */
    fun getParticipantById(roomId: String, channelId: String, userId: String): Observable<Participant> {
        return persistence.getParticipantById(roomId, channelId, userId).map {
            mapper.convertChannelParticipant(it)
        }
    }

    /**
     * The cast narrows only the declared value type: entries are passed on as given, without
     * filtering. The list result keeps its DataCollection wrapper after mapping.
     */
    fun getParticipants(roomId: String, channelId: String, params: Map<String, String?>): Observable<DataCollection<List<Participant>>>{
        return persistence
            .listParticipants(roomId, channelId, params = params as Map<String, String>)
            .map {
                mapper.convertChannelParticipantList(it)
            }
    }

    /**
     * Like the add calls, the response body is ignored, and only success or an error reaches the
     * subscriber.
     */
    fun kickParticipants(roomId: String, channelId: String, payload: KickChannelParticipantsRequestInterface): Observable<Boolean> {
        return persistence.kickParticipants(roomId, channelId, payload).map {
            true
        }
    }

}
