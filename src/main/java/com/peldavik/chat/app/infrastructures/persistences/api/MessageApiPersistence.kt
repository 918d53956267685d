/*
 * Implements the Remote side of the message persistence contract by delegating to two service
 * versions. Deletion and sending use MessageApi, while reading goes through MessageApiV2, so
 * moving an operation to the other version means changing its delegate here. Payloads already
 * arrive as concrete request classes, so unlike several sibling adapters these methods need no
 * casts.
 */
package com.peldavik.chat.app.infrastructures.persistences.api

import com.google.gson.JsonObject
import com.peldavik.chat.app.infrastructures.api.MessageApi
import com.peldavik.chat.app.infrastructures.api.MessageApiV2
import com.peldavik.chat.data.payload.api.message.DeleteMessageBodyRequest
import com.peldavik.chat.data.payload.api.message.DeleteMessageResponse
import com.peldavik.chat.data.payload.api.message.ReadMessageBodyRequest
import com.peldavik.chat.data.payload.api.message.ReadMessageResponse
import com.peldavik.chat.data.payload.api.message.SendMessageRequest
import com.peldavik.chat.data.persistences.contracts.MessagePersistenceInterface

import io.reactivex.Observable


class MessageApiPersistence(private val api: MessageApi, private val apiV2: MessageApiV2) :
        MessagePersistenceInterface.Remote {
        /**
         * roomId and channelId are both Strings and are forwarded in that order. Swapping them at
         * a call site would still compile, so argument order must be kept by hand.
         */
        override fun deleteMessage(roomId: String, channelId: String, payload: DeleteMessageBodyRequest):
                Observable<DeleteMessageResponse> =
          api.deleteMessageRoom(roomId, channelId, payload)

        /**
         * The contract's getReadMessage maps to readMessageRoom on the V2 service, while deletion
         * above stays on the first version.
         */
        override fun getReadMessage(roomId: String, channelId: String, payload: ReadMessageBodyRequest): Observable<ReadMessageResponse> =
          apiV2.readMessageRoom(roomId, channelId, payload)

        /**
         * Unlike the other two methods, this one returns RxJava 1's Observable rather than RxJava 2's, so its callers work
         * with a different stream type.
         */
        override fun sendCommentMessageRoom(payload: SendMessageRequest): rx.Observable<JsonObject> =
          api.sendMessageRoom(payload)
}
