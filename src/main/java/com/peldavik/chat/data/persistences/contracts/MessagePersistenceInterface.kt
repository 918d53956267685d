package com.peldavik.chat.data.persistences.contracts

import com.google.gson.JsonObject
import com.peldavik.chat.data.payload.api.message.DeleteMessageBodyRequest
import com.peldavik.chat.data.payload.api.message.ReadMessageBodyRequest
import com.peldavik.chat.data.payload.api.message.SendMessageRequest
import com.peldavik.chat.data.payload.contracts.DeleteMessageResponseInterface
import com.peldavik.chat.data.payload.contracts.ReadMessageResponseInterface
import io.reactivex.Observable
import annotations.Generated

@Generated
interface MessagePersistenceInterface {
    interface Remote {
        fun getReadMessage(roomId: String, messageId: String, request: ReadMessageBodyRequest): Observable<out ReadMessageResponseInterface>
        fun sendCommentMessageRoom(request: SendMessageRequest): rx.Observable<JsonObject>
        fun deleteMessage(
            roomId: String,
            messageId: String,
            request: DeleteMessageBodyRequest
        ): Observable<out DeleteMessageResponseInterface>
    }
}
