/*
 * Declares the direct message source: finding or creating a conversation, muting, unmuting,
 * searching, reading and checking mute status. Conversation-level calls take only a request
 * contract. Calls on an existing conversation take a roomId string first. Most calls emit a
 * response contract through an RxJava Observable, with search as the exception.
 */
package com.peldavik.chat.data.persistences.contracts

import com.google.gson.JsonElement
import com.peldavik.chat.data.payload.api.message.ReadMessageBodyRequest
import com.peldavik.chat.data.payload.contracts.FindOrCreateDirectMessageRequestInterface
import com.peldavik.chat.data.payload.contracts.FindOrCreateDirectMessageResponseInterface
import com.peldavik.chat.data.payload.contracts.MuteDirectMessageRequestInterface
import com.peldavik.chat.data.payload.contracts.MuteDirectMessageResponseInterface
import com.peldavik.chat.data.payload.contracts.ReadMessageResponseInterface
import com.peldavik.chat.data.payload.contracts.SearchRoomMessageRequestInterface
import com.peldavik.chat.data.payload.contracts.StatusMuteDirectMessageResponseInterface
import com.peldavik.chat.data.payload.contracts.UnmuteDirectMessageRequestInterface
import com.peldavik.chat.data.payload.contracts.UnmuteDirectMessageResponseInterface
import io.reactivex.Observable

interface DirectMessagePersistenceInterface {

    fun findOrCreateDirectMessage(
        request: FindOrCreateDirectMessageRequestInterface
    ) : Observable<out FindOrCreateDirectMessageResponseInterface>

    fun muteDirectMessage(
        request: MuteDirectMessageRequestInterface
    ) : Observable<out MuteDirectMessageResponseInterface>

    fun unmuteDirectMessage(
        request: UnmuteDirectMessageRequestInterface
    ) : Observable<out UnmuteDirectMessageResponseInterface>

    /**
     * The search result is emitted as a raw Gson JsonElement, so the caller must parse its shape
     * itself.
     */
    fun searchDirectMessage(
        roomId: String,
        request: SearchRoomMessageRequestInterface
    ) : Observable<JsonElement>

    /**
     * This call takes the concrete ReadMessageBodyRequest instead of a request interface, so
     * callers must build that exact class.
     */
    fun readDirectMessage(
        roomId: String,
        request: ReadMessageBodyRequest
    ): Observable<out ReadMessageResponseInterface>

    /**
     * The mute status is looked up by roomId alone; no request body is passed.
     */
    fun statusMuteDirectMessage(
        roomId: String
    ) : Observable<out StatusMuteDirectMessageResponseInterface>
}
