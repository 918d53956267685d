/*
 * Stores channel participants in the local database through channelParticipantDao, converting
 * string ids to Long. Adding and kicking both write the payload as a ChannelParticipant entity,
 * fall back from store to update when store reports -1, and return the resulting number in a
 * response. Reads run lazily in fromCallable, so DAO errors, a missing row or a non-numeric id
 * arrive as onError.
 */
package com.peldavik.chat.app.infrastructures.persistences.db

import com.peldavik.chat.app.infrastructures.db.AppDatabase
import com.peldavik.chat.data.payload.contracts.AddChannelParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.AddChatableParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.AddChatableParticipantsResponseInterface
import com.peldavik.chat.data.payload.contracts.KickChannelParticipantsRequestInterface
import com.peldavik.chat.data.payload.db.entities.ChannelParticipant
import com.peldavik.chat.data.payload.db.participant.AddChannelParticipantsResponse
import com.peldavik.chat.data.payload.db.participant.GetChannelParticipantResponse
import com.peldavik.chat.data.payload.db.participant.GetChannelParticipantsResponse
import com.peldavik.chat.data.payload.db.participant.KickChannelParticipantsResponse
import com.peldavik.chat.data.persistences.contracts.ChannelParticipantPersistenceInterface

import io.reactivex.Observable

class ChannelParticipantDbPersistence constructor(private val dbService: AppDatabase) : ChannelParticipantPersistenceInterface {
    override fun addChatableParticipants(
        roomId: String,
        channelId: String,
        payload: AddChatableParticipantsRequestInterface
    ): Observable<out AddChatableParticipantsResponseInterface> = throw Exception("Not implemented")

    override fun addParticipants(
        roomId: String,
        channelId: String,
        payload: AddChannelParticipantsRequestInterface
    ): Observable<AddChannelParticipantsResponse> = dbService.channelParticipantDao()
        .store(payload as ChannelParticipant)
        .toObservable()
        .map {
            // l holds the stored row id, or the update result after a -1. For example, if store
            // returns 7, the response carries 7; if store returns -1 and update returns 1, the
            // response carries 1.
            var l = it
            if (l == -1L) {
                l = dbService.channelParticipantDao().update(payload as ChannelParticipant).toLong()
            }
            AddChannelParticipantsResponse(l)
        }

    override fun getParticipantById(
        roomId: String,
        channelId: String,
        userId: String
    ): Observable<GetChannelParticipantResponse> = Observable.fromCallable {
        // The !! turns a participant missing for that room, channel and user into a
        // NullPointerException error.
        GetChannelParticipantResponse(
            dbService.channelParticipantDao()
                .getById(roomId.toLong(), channelId.toLong(), userId.toLong())!!
        )
    }

    /**
     * Uses the same store-or-update path as addParticipants, so the kick takes effect only through
     * the field values the payload entity carries.
     */
    override fun kickParticipants(
        roomId: String,
        channelId: String,
        payload: KickChannelParticipantsRequestInterface
    ): Observable<KickChannelParticipantsResponse> = dbService.channelParticipantDao()
        .store(payload as ChannelParticipant)
        .toObservable()
        .map {
            var l = it
            if (l == -1L) {
                l = dbService.channelParticipantDao().update(payload as ChannelParticipant).toLong()
            }
            KickChannelParticipantsResponse(l)
        }

    override fun listParticipants(
        roomId: String,
        channelId: String,
        params: Map<String, String>
    ): Observable<GetChannelParticipantsResponse> = Observable.fromCallable {
        // getAll loads every participant and filters in memory by room and channel, so the cost
        // grows with the whole table; the ids are parsed again inside the filter for each row.
        GetChannelParticipantsResponse(
            dbService.channelParticipantDao()
                .getAll()
                .filter { it.roomId == roomId.toLong() && it.channelId == channelId.toLong() }
        )
    }
}
