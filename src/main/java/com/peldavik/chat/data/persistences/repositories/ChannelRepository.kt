/*
 * Serves channel and mention operations for a room by calling ChannelPersistenceInterface and
 * reshaping each emitted value inside map: channels through ChannelDataMapper, mentions through
 * toMention, and action results into Boolean. Some methods downcast the request payload to its
 * concrete API class before any Observable exists, so a payload of another type throws
 * ClassCastException at call time. Response casts happen inside map and surface as Observable
 * errors instead. The class keeps no state, so its methods can be called in any order.
 */
package com.peldavik.chat.data.persistences.repositories

import com.peldavik.chat.data.payload.api.channel.GetMentionResponse
import com.peldavik.chat.data.payload.api.channel.ReadMessageRoomChannelResponse
import com.peldavik.chat.data.payload.api.channel.UpdateChannelResponse
import com.peldavik.chat.data.payload.api.message.GetMentionMessageRequest
import com.peldavik.chat.data.payload.api.message.ReadMentionMessageRequest
import com.peldavik.chat.data.payload.contracts.CreateChannelRequestInterface
import com.peldavik.chat.data.payload.contracts.GetMentionMessageRequestInterface
import com.peldavik.chat.data.payload.contracts.ReadMentionMessageRequestInterface
import com.peldavik.chat.data.payload.contracts.UpdateChannelRequestInterface
import com.peldavik.chat.data.persistences.contracts.ChannelPersistenceInterface
import com.peldavik.chat.data.persistences.contracts.RepositoryInterface
import com.peldavik.chat.data.persistences.mappers.ChannelDataMapper
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.Mention
import io.reactivex.Observable

/**
 * Forwards each call to the channel persistence layer and maps responses into domain types. Errors
 * from persistence pass through as Observable errors.
 */
class ChannelRepository(
    private val persistence: ChannelPersistenceInterface,
    private val mapper: ChannelDataMapper
): RepositoryInterface{

    /**
     * Passes roomId and channelId from the request. The response holds a nested data.data list and
     * each entry becomes a Mention, so an empty list emits an empty result.
     */
    fun getMentions(payload:GetMentionMessageRequestInterface): Observable<List<Mention>> {
        return (payload as GetMentionMessageRequest).let {
            persistence.getMentionsInChannel(it.roomId, it.channelId).map { (it as GetMentionResponse).data.data.map { it.toMention() } }
        }
    }
    fun readMention(payload:ReadMentionMessageRequestInterface): Observable<Boolean> {
        return (payload as ReadMentionMessageRequest).let {
            // The response body is dropped, so success always yields true. A failure reaches the
            // caller only as an Observable error.
            persistence.readMentionInChannel(it.roomId, it.channelId, it.request).map { true }
        }
    }

    /**
     * roomId goes to both persistence and the mapper, so the emitted Channel carries the room the
     * caller asked for.
     */
    fun create(
        roomId:String,
        payload: CreateChannelRequestInterface
    ):Observable<Channel>{
        return persistence.createChannel(roomId, payload).let {
            it.map { mapper.convertChannel(it,roomId) }
        }
    }

    /**
     * Emits true for each value persistence emits, whatever it contains, so a failed delete
     * reaches the caller only as an error.
     */
    fun delete(
        roomId:String,
        channelId:String
    ):Observable<Boolean> = persistence.deleteChannel(roomId, channelId).map { true }

    fun deleteAll(
        roomId:String
    ):Observable<Boolean> = persistence.deleteAllChannel(roomId).map { true }

    fun getAll(
        roomId:String,
        params:Map<String, String>
    ):Observable<List<Channel>>{
        return persistence.listChannels(roomId, params).let {
            it.map { mapper.convertChannelList(it,roomId) }
        }
    }

    fun getById(
        roomId:String,
        channelId:String
    ):Observable<Channel>{
        return persistence.getChannelById(roomId, channelId).let {
            it.map { mapper.convertChannel(it,roomId) }
        }
    }

    /**
     * join and leave follow the same pattern as delete: the response is discarded and true is
     * emitted.
     */
    fun join(
        roomId:String,
        channelId:String
    ):Observable<Boolean> = persistence.joinChannel(roomId, channelId).map { true }

    fun leave(
        roomId:String,
        channelId:String
    ):Observable<Boolean> = persistence.leaveChannel(roomId, channelId).map { true }

    /**
     * Unlike the other Boolean methods, this emits the response's read flag, so it can be false. A
     * response of another type throws inside map.
     */
    fun readMessageRoom(
        roomId:String,
        channelId:String
    ): Observable<Boolean> = persistence.readMessageRoom(roomId, channelId).map { (it as ReadMessageRoomChannelResponse).read }

    /**
     * Builds the Channel directly from UpdateChannelResponse instead of through ChannelDataMapper,
     * so changes to convertChannel do not reach this result. roomId comes from the argument, not
     * the response.
     */
    fun update(
        roomId:String,
        channelId:String,
        payload: UpdateChannelRequestInterface
    ): Observable<Channel> {
        return persistence.updateChannel(roomId, channelId, payload).map {
            it.let {
                it as UpdateChannelResponse
                // channelsId and roomId are parsed to Long. A non-numeric value throws inside map
                // and surfaces as an Observable error.
                Channel(it.data.channelsId.toLong(), it.data.name, roomId.toLong(), it.data.peldavikRoomId.toLong(), it.data.peldavikUniqueId, isChatable = it.data.isChatable,isPublic = it.data.isPublic, isParticipant = it.data.isParticipant, type = it.data.type)
            }
        }
    }
}
