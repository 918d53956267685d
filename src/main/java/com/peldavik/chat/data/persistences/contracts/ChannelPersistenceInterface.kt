/*
 * Declares the channel source under one appId: creating, reading, updating, joining, leaving,
 * deleting and listing channels, plus reading room messages and mentions. Every call emits through
 * an RxJava Observable. Some calls emit a response contract, while join, leave, delete and
 * delete-all emit only a Boolean.
 */
package com.peldavik.chat.data.persistences.contracts

import com.peldavik.chat.data.payload.contracts.CreateChannelRequestInterface
import com.peldavik.chat.data.payload.contracts.GetChannelResponseInterface
import com.peldavik.chat.data.payload.contracts.GetChannelsResponseInterface
import com.peldavik.chat.data.payload.contracts.GetMentionResponseInterface
import com.peldavik.chat.data.payload.contracts.GetReadChannelResponseInterface
import com.peldavik.chat.data.payload.contracts.ReadMentionMessageRequestInterface
import com.peldavik.chat.data.payload.contracts.ReadMentionResponseInterface
import com.peldavik.chat.data.payload.contracts.UpdateChannelRequestInterface
import com.peldavik.chat.data.payload.contracts.UpdateChannelResponseInterface
import io.reactivex.Observable

interface ChannelPersistenceInterface {
    /**
     * createChannel emits the same contract as getChannelById, so callers can handle a new channel
     * and a fetched channel the same way.
     */
    fun createChannel(
            appId: String,
            request: CreateChannelRequestInterface): Observable<out GetChannelResponseInterface>

    fun getChannelById(
            appId: String,
            channelId: String): Observable<out GetChannelResponseInterface>

    fun updateChannel(
            appId: String,
            channelId: String,
            request: UpdateChannelRequestInterface): Observable<out UpdateChannelResponseInterface>

    /**
     * These four calls emit a bare Boolean instead of a response contract, so no channel data
     * comes back from them.
     */
    fun joinChannel(
            appId: String,
            channelId: String): Observable<Boolean>

    fun leaveChannel(
            appId: String,
            channelId: String): Observable<Boolean>

    fun deleteChannel(
            appId: String,
            channelId: String): Observable<Boolean>

    /**
     * Only appId is taken, so the call covers every channel under that app rather than a single
     * channel id.
     */
    fun deleteAllChannel(
            appId: String
    ): Observable<Boolean>

    fun listChannels(
            appId: String,
            params: Map<String, String>): Observable<out GetChannelsResponseInterface>

    /**
     * The last three methods name their second argument roomId rather than channelId, although it
     * sits in the same position after appId.
     */
    fun readMessageRoom(
            appId: String,
            roomId: String): Observable<out GetReadChannelResponseInterface>

    fun getMentionsInChannel(
            appId: String,
            roomId: String): Observable<out GetMentionResponseInterface>

    fun readMentionInChannel(
            appId: String,
            roomId: String,
            request: ReadMentionMessageRequestInterface): Observable<out ReadMentionResponseInterface>
}
