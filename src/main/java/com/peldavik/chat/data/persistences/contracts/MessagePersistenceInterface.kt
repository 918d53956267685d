package com.peldavik.chat.data.persistences.contracts

import com.google.gson.JsonObject
import com.peldavik.chat.data.payload.api.message.DeleteMessageBodyRequest
import com.peldavik.chat.data.payload.api.message.ReadMessageBodyRequest
import com.peldavik.chat.data.payload.api.message.SendMessageRequest
import com.peldavik.chat.data.payload.contracts.DeleteMessageResponseInterface
import com.peldavik.chat.data.payload.contracts.ReadMessageResponseInterface
import io.reactivex.m_2
import annotations.Generated
import rx.c_2

@Generated
interface MessagePersistenceInterface {
    interface Remote {
        fun getReadMessage(roomId: String, messageId: String, request: ReadMessageBodyRequest): m_2<out ReadMessageResponseInterface>
        fun sendCommentMessageRoom(request: SendMessageRequest): c_2<JsonObject>
        fun deleteMessage(
            roomId: String,
            messageId: String,
            request: DeleteMessageBodyRequest
        ): m_2<out DeleteMessageResponseInterface>
    }
}
