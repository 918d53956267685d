/*
 * Adapts the direct-message persistence contract onto DirectMessageApi, forwarding each call to
 * one service method with no caching, retry or mapping of its own. Requests arrive typed as
 * contract interfaces. Where the service needs a concrete request class, the method downcasts
 * first, so any other implementation of that interface fails with ClassCastException before the
 * service is reached. The service's RxJava 2 Observables are returned as they are, without being
 * subscribed here.
 */
package com.peldavik.chat.app.infrastructures.persistences.api

import com.google.gson.JsonElement
import com.peldavik.chat.app.infrastructures.api.DirectMessageApi
import com.peldavik.chat.data.payload.api.dm.FindOrCreateDirectMessageRequest
import com.peldavik.chat.data.payload.api.dm.FindOrCreateDirectMessageResponse
import com.peldavik.chat.data.payload.api.dm.MuteDirectMessageRequest
import com.peldavik.chat.data.payload.api.dm.MuteDirectMessageResponse
import com.peldavik.chat.data.payload.api.dm.UnmuteDirectMessageRequest
import com.peldavik.chat.data.payload.api.dm.UnmuteDirectMessageResponse
import com.peldavik.chat.data.payload.api.message.ReadMessageBodyRequest
import com.peldavik.chat.data.payload.api.room.SearchRoomMessageBodyRequest
import com.peldavik.chat.data.payload.contracts.FindOrCreateDirectMessageRequestInterface
import com.peldavik.chat.data.payload.contracts.MuteDirectMessageRequestInterface
import com.peldavik.chat.data.payload.contracts.ReadMessageResponseInterface
import com.peldavik.chat.data.payload.contracts.SearchRoomMessageRequestInterface
import com.peldavik.chat.data.payload.contracts.StatusMuteDirectMessageResponseInterface
import com.peldavik.chat.data.payload.contracts.UnmuteDirectMessageRequestInterface
import com.peldavik.chat.data.persistences.contracts.DirectMessagePersistenceInterface

import io.reactivex.Observable

class DirectMessageApiPersistence(private val apiService: DirectMessageApi) :
    DirectMessagePersistenceInterface {

    override fun findOrCreateDirectMessage(payload: FindOrCreateDirectMessageRequestInterface):
            Observable<FindOrCreateDirectMessageResponse> {
        // The cast stands alone as a statement so Kotlin smart-casts payload to
        // FindOrCreateDirectMessageRequest for the next line. The same pattern is used in
        // muteDirectMessage, searchDirectMessage and unmuteDirectMessage.
        payload as FindOrCreateDirectMessageRequest
        // The contract's findOrCreate name maps to the service's createDirectMessage, and nothing
        // in this method looks for an existing conversation first.
        return apiService.createDirectMessage(payload)
    }

    override fun muteDirectMessage(payload: MuteDirectMessageRequestInterface): Observable<MuteDirectMessageResponse> {
        payload as MuteDirectMessageRequest
        return apiService.muteDirectMessage(payload)
    }

    /**
     * This method needs no cast because the contract already takes the concrete
     * ReadMessageBodyRequest. The out projection on the return type lets the service's more
     * specific response stand in for ReadMessageResponseInterface.
     */
    override fun readDirectMessage(
        peldavikRoomId: String,
        payload: ReadMessageBodyRequest
    ): Observable<out ReadMessageResponseInterface> {
        return apiService.readDirectMessage(peldavikRoomId, payload)
    }

    override fun searchDirectMessage(
        roomId: String,
        payload: SearchRoomMessageRequestInterface
    ): Observable<JsonElement> {
        // This is the same search request class that RoomApiPersistence.searchRoomMessage casts
        // to. The result stays raw JsonElement, so callers do the parsing.
        payload as SearchRoomMessageBodyRequest
        return apiService.searchDirectMessage(roomId, payload)
    }

    override fun statusMuteDirectMessage(peldavikUserId: String): Observable<out StatusMuteDirectMessageResponseInterface> {
        return apiService.statusMuteDirectMessage(peldavikUserId)
    }

    override fun unmuteDirectMessage(payload: UnmuteDirectMessageRequestInterface): Observable<UnmuteDirectMessageResponse> {
        payload as UnmuteDirectMessageRequest
        return apiService.unmuteDirectMessage(payload)
    }
}
