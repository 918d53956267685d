/*
 * Implements the channel participant persistence contract by forwarding every call to
 * ChannelParticipantApi, keyed by room and channel ids. The three write operations cast their
 * interface payloads to concrete body request classes, and the two reads pass ids or query params
 * through unchanged. Each method returns the service's Observable without mapping, so errors and
 * threading are left to the subscriber.
 */
package com.peldavik.chat.app.infrastructures.persistences.api

import com.peldavik.chat.app.infrastructures.api.ChannelParticipantApi
import com.peldavik.chat.data.payload.api.participant.AddChannelParticipantsBodyRequest
import com.peldavik.chat.data.payload.api.participant.AddChannelParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.AddChatableParticipantBodyRequest
import com.peldavik.chat.data.payload.api.participant.AddChatableParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.GetChannelParticipantResponse
import com.peldavik.chat.data.payload.api.participant.GetChannelParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.KickChannelParticipantsBodyRequest
import com.peldavik.chat.data.payload.api.participant.KickChannelParticipantsResponse
import com.peldavik.chat.data.payload.contracts.AddChannelParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.AddChatableParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.KickChannelParticipantsRequestInterface
import com.peldavik.chat.data.persistences.contracts.ChannelParticipantPersistenceInterface
import io.reactivex.Observable

class ChannelParticipantApiPersistence(private val apiService: ChannelParticipantApi) : ChannelParticipantPersistenceInterface {
    /**
     * Payload must be an AddChatableParticipantBodyRequest; any other implementation throws
     * ClassCastException before the request is built.
     */
    override fun addChatableParticipants(roomId: String, channelId: String, payload: AddChatableParticipantsRequestInterface): Observable<AddChatableParticipantsResponse> =
            apiService.addChatableParticipant(roomId, channelId, payload as AddChatableParticipantBodyRequest)

    /**
     * Payload must be an AddChannelParticipantsBodyRequest, or the cast throws.
     */
    override fun addParticipants(roomId: String, channelId: String, payload: AddChannelParticipantsRequestInterface): Observable<AddChannelParticipantsResponse> =
            apiService.addParticipant(roomId, channelId, payload as AddChannelParticipantsBodyRequest)

    /**
     * Payload must be a KickChannelParticipantsBodyRequest, or the cast throws.
     */
    override fun kickParticipants(roomId: String, channelId: String, payload: KickChannelParticipantsRequestInterface): Observable<KickChannelParticipantsResponse> =
            apiService.kickParticipant(roomId, channelId, payload as KickChannelParticipantsBodyRequest)

    /**
     * Looks up a single participant by userId within the given room and channel.
     */
    override fun getParticipantById(roomId: String, channelId: String, userId: String): Observable<GetChannelParticipantResponse> =
            apiService.getParticipantById(roomId, channelId, userId)

    /**
     * The params map is forwarded unchanged, so an empty map requests the listing without extra
     * filters.
     */
    override fun listParticipants(roomId: String, channelId: String, params: Map<String, String>): Observable<GetChannelParticipantsResponse> =
            apiService.listParticipants(roomId, channelId, params)

}
