/*
 * Implements the channel persistence contract over two services: create, get, list and update use
 * ChannelApiV2, while mentions, read markers, delete, join and leave use ChannelApi. Calls return
 * the service Observable directly, except the delete, join and leave calls, which map each
 * emission to true. Payload parameters are cast to their concrete body request classes, so callers
 * must pass those exact types.
 */
package com.peldavik.chat.app.infrastructures.persistences.api

import com.peldavik.chat.app.infrastructures.api.ChannelApi
import com.peldavik.chat.app.infrastructures.api.ChannelApiV2
import com.peldavik.chat.data.payload.api.channel.CreateChannelBodyRequest
import com.peldavik.chat.data.payload.api.channel.GetChannelResponse
import com.peldavik.chat.data.payload.api.channel.GetChannelsResponse
import com.peldavik.chat.data.payload.api.channel.GetMentionResponse
import com.peldavik.chat.data.payload.api.channel.ReadMentionResponse
import com.peldavik.chat.data.payload.api.channel.ReadMessageRoomChannelResponse
import com.peldavik.chat.data.payload.api.channel.UpdateChannelBodyRequest
import com.peldavik.chat.data.payload.api.channel.UpdateChannelResponse
import com.peldavik.chat.data.payload.api.message.ReadMentionMessageBodyRequest
import com.peldavik.chat.data.payload.contracts.CreateChannelRequestInterface
import com.peldavik.chat.data.payload.contracts.ReadMentionMessageRequestInterface
import com.peldavik.chat.data.payload.contracts.UpdateChannelRequestInterface
import com.peldavik.chat.data.persistences.contracts.ChannelPersistenceInterface
import io.reactivex.Observable

class ChannelApiPersistence(private val apiService: ChannelApi, private val apiServiceV2: ChannelApiV2): ChannelPersistenceInterface {
    /**
     * Payload must be a ReadMentionMessageBodyRequest, or the cast throws ClassCastException.
     */
    override fun readMentionInChannel(roomId: String, channelId: String, payload: ReadMentionMessageRequestInterface): Observable<ReadMentionResponse> =
            apiService.readMentionsInChannel(roomId, channelId, payload as ReadMentionMessageBodyRequest)

    override fun createChannel(roomId: String, payload: CreateChannelRequestInterface): Observable<GetChannelResponse> =
            apiServiceV2.createChannel(roomId, payload as CreateChannelBodyRequest)

    /**
     * Always throws on invocation rather than returning an Observable, so the exception reaches
     * the caller synchronously instead of through onError.
     */
    override fun deleteAllChannel(roomId: String): Observable<Boolean> {
        throw Exception("Not implemented")
    }

    /**
     * The response body is discarded; each emission becomes true, and a failed request still
     * arrives as an error rather than false.
     */
    override fun deleteChannel(roomId: String, channelId: String): Observable<Boolean> =
            apiService.deleteChannel(roomId, channelId).map { true }

    override fun getChannelById(roomId: String, channelId: String): Observable<GetChannelResponse> =
            apiServiceV2.getChannelById(roomId, channelId)

    override fun getMentionsInChannel(roomId: String, channelId: String): Observable<GetMentionResponse> =
            apiService.getMentionsInChannel(roomId, channelId)

    /**
     * Like deleteChannel, success is reported only as true, and failures propagate as errors.
     */
    override fun joinChannel(roomId: String, channelId: String): Observable<Boolean> =
            apiService.joinChannel(roomId, channelId).map { true }

    override fun leaveChannel(roomId: String, channelId: String): Observable<Boolean> =
            apiService.leaveChannel(roomId, channelId).map { true }

    /**
     * The params map is forwarded unchanged, so an empty map adds no filters.
     */
    override fun listChannels(roomId: String, params: Map<String, String>): Observable<GetChannelsResponse> =
            apiServiceV2.listChannels(roomId, params)

    override fun readMessageRoom(roomId: String, channelId: String): Observable<ReadMessageRoomChannelResponse> =
            apiService.readMessageRooms(roomId, channelId)

    /**
     * Payload must be an UpdateChannelBodyRequest, or the cast throws ClassCastException.
     */
    override fun updateChannel(roomId: String, channelId: String, payload: UpdateChannelRequestInterface): Observable<UpdateChannelResponse> =
            apiServiceV2.updateChannel(roomId, channelId, payload as UpdateChannelBodyRequest)

}
