/*
 * Fetches meeting participant data and turns it into domain lists with MeetDataMapper. Connected
 * participants are mapped directly, while online status is read from a raw response body and
 * combined with the channels passed in.
 */
package com.peldavik.chat.data.persistences.repositories

import com.peldavik.chat.data.persistences.contracts.MeetPersistenceInterface
import com.peldavik.chat.data.persistences.contracts.RepositoryInterface
import com.peldavik.chat.data.persistences.mappers.MeetDataMapper
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.Participant
import io.reactivex.Observable
import org.json.JSONObject

class MeetRepository(
    private val persistence: MeetPersistenceInterface,
    private val mapper: MeetDataMapper): RepositoryInterface {

    fun getConnectedParticipants(params: Map<String, String>): Observable<List<Participant>> =
        persistence.getConnectedParticipants(params).map {
            mapper.convertParticipantListFromMeet(it)
        }

    fun getOnlineParticipants(channels: List<Channel>): Observable<List<Channel>> =
        persistence.getOnlineParticipants(channels.map { it.roomIdHashing ?: "" }).map {
            val responseBody = JSONObject(it.body()?.string())
            // The data field is read as a string and parsed again as its own object before the
            // mapper sees it.
            val jsonData = responseBody.getString("data")
            mapper.convertOnlineVoiceListFromMeet(channels, JSONObject(jsonData.toString()))
        }
}
