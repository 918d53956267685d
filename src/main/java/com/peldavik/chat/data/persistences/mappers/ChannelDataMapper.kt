/*
 * Builds domain Channel objects from either the remote channel responses or the database channel
 * response, choosing the path by the runtime type of the interface passed in. API paths take
 * dgRoomId from the caller's roomId and parse the string ids to Long. Database paths copy stored
 * values and default a null unread count to 0. Every path fills roomIdHashing through hashing, so
 * the encrypter is called once per channel produced.
 */
package com.peldavik.chat.data.persistences.mappers

import com.peldavik.chat.app.infrastructures.encrypters.CallEncrypter
import com.peldavik.chat.data.payload.api.channel.GetChannelResponse
import com.peldavik.chat.data.payload.api.channel.GetChannelsResponse
import com.peldavik.chat.data.payload.contracts.GetChannelResponseInterface
import com.peldavik.chat.data.payload.contracts.GetChannelsResponseInterface
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.data.payload.db.entities.Channel as ChannelResponseDataDB

/**
 * Maps channel payloads from the API or the local database into domain Channel objects. hash comes
 * from the encrypter's room-name output for the Peldavik room id.
 */
class ChannelDataMapper(private val encrypter: CallEncrypter) {
    /**
     * Anything other than a GetChannelResponse, including null or a database response, yields a
     * default Channel() rather than an error.
     */
    fun convertChannel(gcri: GetChannelResponseInterface?, roomId: String): Channel {
        var channel = Channel()
        if (gcri is GetChannelResponse) {
            channel = convertChannelFromApi(gcri, roomId)
        }

        return channel
    }

    /**
     * Dispatches on the API and database GetChannelsResponse classes, which share a simple name;
     * null or any other type gives an empty list.
     */
    fun convertChannelList(gcri: GetChannelsResponseInterface?, roomId: String): List<Channel> {
        var channels: List<Channel> = emptyList()
        if (gcri is GetChannelsResponse) {
            channels = convertChannelListFromApi(gcri, roomId)
        } else if (gcri is com.peldavik.chat.data.payload.db.channel.GetChannelsResponse) {
            channels = convertChannelListFromDb(gcri)
        }

        return channels
    }

    /**
     * A null unreadCounts becomes 0, and lastReadRecord is not set.
     */
    fun convertChannelFromDb(channel: ChannelResponseDataDB): Channel {
        return Channel(
            id = channel.id,
            name = channel.name,
            channelRoomId = channel.roomId,
            dgRoomId = channel.dgRoomId,
            uniqueId = channel.uniqueId,
            unreadCounts = channel.unreadCounts ?: 0,
            isGeneralChannel = channel.isGeneral,
            isChatable = channel.isChatable,
            isPublic = channel.isPublic,
            isParticipant = channel.isParticipant,
            canChat = channel.canChat,
            type = channel.type,
            roomIdHashing = hashing(channel.roomId.toString())
        )
    }

    /**
     * The roomId argument must be numeric, because toLong() throws NumberFormatException
     * otherwise. Of all the conversions, only this single-channel API path fills lastReadRecord.
     */
    private fun convertChannelFromApi(response: GetChannelResponse, roomId: String): Channel {
        return Channel(
            id = response.data.channelsId.toLong(),
            name = response.data.name,
            channelRoomId = response.data.peldavikRoomId.toLong(),
            dgRoomId = roomId.toLong(),
            uniqueId = response.data.peldavikUniqueId,
            unreadCounts = response.data.unreadCount,
            isPublic = response.data.isPublic,
            isChatable = response.data.isChatable,
            isParticipant = response.data.isParticipant,
            canChat = response.data.canChat,
            isGeneralChannel = response.data.isGeneral,
            type = response.data.type,
            roomIdHashing = hashing(response.data.peldavikRoomId.toString()),
            lastReadRecord = response.data.lastReadRecord?.toLastRecord()
        )
    }

    /**
     * Mirrors convertChannelFromApi field by field except lastReadRecord. For example, roomId "42"
     * sets dgRoomId to 42 on every channel in the list, whatever each item's own room id is. A
     * non-numeric id or roomId throws NumberFormatException out of the loop, so no partial list is
     * returned.
     */
    private fun convertChannelListFromApi(response: GetChannelsResponse, roomId: String): List<Channel> {
        val channels: MutableList<Channel> = ArrayList()

        for (item in response.data.data) {
            val channel = Channel(
                id = item.channelsId.toLong(),
                name = item.name,
                channelRoomId = item.peldavikRoomId.toLong(),
                dgRoomId = roomId.toLong(),
                uniqueId = item.peldavikUniqueId,
                unreadCounts = item.unreadCount,
                isPublic = item.isPublic,
                isChatable = item.isChatable,
                isParticipant = item.isParticipant,
                canChat = item.canChat,
                isGeneralChannel = item.isGeneral,
                type = item.type,
                roomIdHashing = hashing(item.peldavikRoomId.toString())
            )

            channels.add(channel)
        }

        return channels
    }

    /**
     * Uses the same field mapping as convertChannelFromDb, repeated inline, so a field added to
     * one must be added to the other to keep single and list results alike.
     */
    private fun convertChannelListFromDb(response: com.peldavik.chat.data.payload.db.channel.GetChannelsResponse): List<Channel> {
        val channels: MutableList<Channel> = ArrayList()

        for (channel in response.data) {
            val chnl = Channel(
                id = channel.id,
                name = channel.name,
                channelRoomId = channel.roomId,
                dgRoomId = channel.dgRoomId,
                uniqueId = channel.uniqueId,
                unreadCounts = channel.unreadCounts ?: 0,
                isGeneralChannel = channel.isGeneral,
                isChatable = channel.isChatable,
                isPublic = channel.isPublic,
                isParticipant = channel.isParticipant,
                canChat = channel.canChat,
                type = channel.type,
                roomIdHashing = hashing(channel.roomId.toString())
            )

            channels.add(chnl)
        }

        return channels
    }

    /**
     * Every roomIdHashing goes through here. The room id is turned into a string first, so a Long
     * 42 reaches the encrypter as "42".
     */
    private fun hashing(s: String): String {
        return encrypter.getEncryptedRoomName(s)
    }
}
