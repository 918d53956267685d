/*
 * Serves channel persistence from the local database through channelDao, turning string ids into
 * Long keys and wrapping DAO results in response objects. Reads use Observable.fromCallable, so
 * the query runs only on subscription, and a missing row or a bad id reaches subscribers as
 * onError. updateChannel chains further DAO calls inside map to fall back from insert to update.
 */
package com.peldavik.chat.app.infrastructures.persistences.db

import com.peldavik.chat.app.infrastructures.db.AppDatabase
import com.peldavik.chat.data.payload.contracts.CreateChannelRequestInterface
import com.peldavik.chat.data.payload.contracts.GetMentionResponseInterface
import com.peldavik.chat.data.payload.contracts.GetReadChannelResponseInterface
import com.peldavik.chat.data.payload.contracts.ReadMentionMessageRequestInterface
import com.peldavik.chat.data.payload.contracts.ReadMentionResponseInterface
import com.peldavik.chat.data.payload.contracts.UpdateChannelRequestInterface
import com.peldavik.chat.data.payload.db.channel.GetChannelResponse
import com.peldavik.chat.data.payload.db.channel.GetChannelsResponse
import com.peldavik.chat.data.payload.db.channel.UpdateChannelResponse
import com.peldavik.chat.data.payload.db.entities.Channel
import com.peldavik.chat.data.persistences.contracts.ChannelPersistenceInterface

import io.reactivex.Observable

class ChannelDbPersistence constructor(private val dbService: AppDatabase) : ChannelPersistenceInterface {
    override fun createChannel(roomId: String, payload: CreateChannelRequestInterface): Observable<GetChannelResponse> = throw Exception("Not implemented")

    /**
     * roomId.toLong() runs when the method is called, not on subscription, so a non-numeric id
     * throws NumberFormatException to the caller directly.
     */
    override fun deleteAllChannel(roomId: String): Observable<Boolean> = dbService.channelDao()
        .deleteChannelsByRoomId(roomId.toLong()).toObservable()

    override fun deleteChannel(roomId: String, channelId: String): Observable<Boolean> = dbService.channelDao()
        .deleteChannel(roomId.toLong(), channelId.toLong()).toObservable()

    override fun getChannelById(
        roomId: String,
        channelId: String
    ): Observable<GetChannelResponse> = Observable.fromCallable {
        // The !! turns an absent channel into a NullPointerException, which fromCallable delivers
        // as an error instead of emitting a null.
        GetChannelResponse(
            dbService.channelDao()
                .getChannelById(roomId.toLong(), channelId.toLong())!!
        )
    }

    override fun getMentionsInChannel(
        roomId: String,
        channelId: String
    ): Observable<out GetMentionResponseInterface> = throw Exception("Not implemented")

    override fun joinChannel(roomId: String, channelId: String): Observable<Boolean> = throw Exception("Not implemented")
    override fun leaveChannel(roomId: String, channelId: String): Observable<Boolean> = throw Exception("Not implemented")

    override fun listChannels(
        roomId: String,
        params: Map<String, String>
    ): Observable<GetChannelsResponse> = Observable.fromCallable {
        GetChannelsResponse(
            dbService.channelDao()
                .getChannelsByRoomId(roomId.toLong())
        )
    }

    override fun readMentionInChannel(
        roomId: String,
        channelId: String,
        payload: ReadMentionMessageRequestInterface
    ): Observable<out ReadMentionResponseInterface> = throw Exception("Not implemented")

    override fun readMessageRoom(
        roomId: String,
        channelId: String
    ): Observable<GetReadChannelResponseInterface> = throw Exception("Not implemented")

    override fun updateChannel(
        roomId: String,
        channelId: String,
        payload: UpdateChannelRequestInterface
    ): Observable<UpdateChannelResponse> = dbService.channelDao()
        .insertChannel(payload as Channel)
        .toObservable()
        .map {
            // r starts as the insert result: the new row id, or -1 when the insert added no row.
            var r = it

            // On -1 the channel is updated in place. For example, if insert returns 42, nothing
            // else runs and the response holds 42. If insert returns -1 and unreadCounts is 5, r
            // becomes whatever updateUnreadCounts(id, 5) returns, and then the other fields are
            // written.
            if (r == -1L)
                with(payload as Channel) {
                    // When unreadCounts is null, r stays -1 and the counts are left alone, while
                    // updateChannel below still runs.
                    if (unreadCounts != null) {
                        r = dbService.channelDao().updateUnreadCounts(id, unreadCounts ?: 0).toLong()
                    }

                    // The result of this update is discarded, so the response never reflects it;
                    // this.roomId here is the entity's field, not the method parameter.
                    dbService.channelDao().updateChannel(
                        id, name, this.roomId, dgRoomId, uniqueId, isPublic, isChatable, isParticipant, canChat, type, isGeneral
                    )
                }

            UpdateChannelResponse(r.toInt())
        }
}
