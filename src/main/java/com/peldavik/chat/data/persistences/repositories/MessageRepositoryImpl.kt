/*
 * Sends message operations to a remote source. Delete and read requests are downcast to their
 * concrete request types to pull out room id, channel id and body, and report true once the remote
 * emits. Sending builds a SendMessageRequest from the comment's text, room id from extras, unique
 * id, type and JSON payloads, then copies server-assigned fields back into that same comment
 * object before emitting it.
 */
package com.peldavik.chat.data.persistences.repositories

import com.google.gson.JsonParser
import com.peldavik.chat.data.payload.api.message.DeleteMessageRequest
import com.peldavik.chat.data.payload.api.message.ReadMessageRequest
import com.peldavik.chat.data.payload.api.message.SendMessageRequest
import com.peldavik.chat.data.payload.contracts.DeleteMessageRequestInterface
import com.peldavik.chat.data.payload.contracts.ReadMessageRequestInterface
import com.peldavik.chat.data.persistences.contracts.MessagePersistenceInterface
import com.peldavik.chat.repository.MessageRepository
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import io.reactivex.Observable
import org.json.JSONObject

class MessageRepositoryImpl(private val remote: MessagePersistenceInterface.Remote) : MessageRepository {
    override fun deleteMessageRoom(payload: DeleteMessageRequestInterface): Observable<Boolean> {
        // The cast throws ClassCastException for any other implementation of the interface, so
        // only DeleteMessageRequest instances are accepted.
        val deletpayload = (payload as DeleteMessageRequest)
        return remote.deleteMessage(deletpayload.roomId, deletpayload.channelId, deletpayload.request).map {
            true
        }
    }

    override fun readMessageRoom(payload: ReadMessageRequestInterface): Observable<Boolean> {
        val readPayload = (payload as ReadMessageRequest)
        return remote.getReadMessage(readPayload.roomId, readPayload.channelId, readPayload.request).map {
            true
        }
    }

    override fun sendCommentMessageRoom(payload: PeldavikComment): rx.Observable<PeldavikComment> {
        val newPayload = payload
        val text = newPayload.message
        // A missing peldavik_room_id key gives optString's default instead of throwing.
        val roomPeldavikId = newPayload.extras.optString("peldavik_room_id").toString()
        val uniqueId = newPayload.uniqueId

        val rawType = newPayload.rawType
        val extrasDataJson = newPayload.extras
        val extraPayloadData = newPayload.extraPayload

        val payload = SendMessageRequest(
                text,
                roomPeldavikId,
                uniqueId,
                rawType,
                JsonParser.parseString(extraPayloadData).asJsonObject,
                JsonParser.parseString(extrasDataJson.toString()).asJsonObject
        )

        return remote.sendCommentMessageRoom(payload).map {
            // Fields are set one by one on the caller's comment, so a failure partway leaves
            // earlier fields updated, for example id set but state not DELIVERED.
            try {
                val json = it.getAsJsonObject("results").getAsJsonObject("comment")
                // A missing id becomes 0, whereas a missing comment_before_id throws and skips the
                // remaining updates.
                newPayload.id = if (json.get("id") == null) 0 else json.get("id").asLong
                newPayload.commentBeforeId = json.get("comment_before_id").asLong
                newPayload.userExtras = JSONObject(json.getAsJsonObject("user_extras").toString())
                newPayload.state = PeldavikComment.STATE_DELIVERED
            } catch (e: Exception) {
                // parsing failed, PeldavikComment will be returned as is
            }
            newPayload
        }

    }
}
