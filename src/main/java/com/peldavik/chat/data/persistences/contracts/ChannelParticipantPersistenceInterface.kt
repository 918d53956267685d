/*
 * Declares the channel participant source: listing, adding, adding chatable participants, kicking
 * and fetching one participant by id. Every method takes appId and roomId as its first two string
 * arguments, in that order, and emits a response contract through an RxJava Observable. Because
 * the return types use out projection, implementations may emit any subtype of each contract.
 */
package com.peldavik.chat.data.persistences.contracts

import com.peldavik.chat.data.payload.contracts.AddChannelParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.AddChannelParticipantsResponseInterface
import com.peldavik.chat.data.payload.contracts.AddChatableParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.AddChatableParticipantsResponseInterface
import com.peldavik.chat.data.payload.contracts.GetChannelParticipantResponseInterface
import com.peldavik.chat.data.payload.contracts.GetChannelParticipantsResponseInterface
import com.peldavik.chat.data.payload.contracts.KickChannelParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.KickChannelParticipantsResponseInterface
import io.reactivex.Observable

interface ChannelParticipantPersistenceInterface {
    /**
     * params is a string-to-string map, so the caller must turn any numeric or boolean filter into
     * a string before passing it.
     */
    fun listParticipants(
            appId: String,
            roomId: String,
            params: Map<String, String>): Observable<out GetChannelParticipantsResponseInterface>

    fun addParticipants(
            appId: String,
            roomId: String,
            request: AddChannelParticipantsRequestInterface): Observable<out AddChannelParticipantsResponseInterface>

    /**
     * This method has its own request and response contracts, separate from addParticipants, so
     * the two payloads can change independently.
     */
    fun addChatableParticipants(
            appId: String,
            roomId: String,
            request: AddChatableParticipantsRequestInterface): Observable<out AddChatableParticipantsResponseInterface>

    fun kickParticipants(
            appId: String,
            roomId: String,
            request: KickChannelParticipantsRequestInterface): Observable<out KickChannelParticipantsResponseInterface>

    /**
     * Unlike the other methods, the participant is picked by a plain string id rather than by a
     * request contract.
     */
    fun getParticipantById(
            appId: String,
            roomId: String,
            participantId: String
    ): Observable<out GetChannelParticipantResponseInterface>
}
