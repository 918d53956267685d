/*
 * Wraps a direct-message persistence layer so callers get simple results. Mute, unmute and read
 * calls reduce to true once the persistence Observable emits. Mute status, find-or-create and
 * search responses go through a data mapper into domain values. Each method is a single map over
 * the persistence Observable, so persistence errors pass through unchanged and nothing is cached
 * or shared between calls.
 */
package com.peldavik.chat.data.persistences.repositories

import com.peldavik.chat.data.payload.api.dm.StatusMuteDirectMessageResponse
import com.peldavik.chat.data.payload.api.message.ReadMessageBodyRequest
import com.peldavik.chat.data.payload.contracts.FindOrCreateDirectMessageRequestInterface
import com.peldavik.chat.data.payload.contracts.MuteDirectMessageRequestInterface
import com.peldavik.chat.data.payload.contracts.SearchRoomMessageRequestInterface
import com.peldavik.chat.data.payload.contracts.UnmuteDirectMessageRequestInterface
import com.peldavik.chat.data.persistences.contracts.DirectMessagePersistenceInterface
import com.peldavik.chat.data.persistences.contracts.RepositoryInterface
import com.peldavik.chat.data.persistences.mappers.DirectMessageDataMapper
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.DirectMessage
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import io.reactivex.Observable

class DirectMessageRepository(private val persistence: DirectMessagePersistenceInterface, private val mapper: DirectMessageDataMapper): RepositoryInterface {

    fun mute(payload: MuteDirectMessageRequestInterface): Observable<Boolean> {
        // The response body is ignored, so true only means the call produced a value; failures
        // arrive as Observable errors, never as false.
        return persistence.muteDirectMessage(payload).map {
            true
        }
    }

    fun unmute(payload: UnmuteDirectMessageRequestInterface): Observable<Boolean> {
        return persistence.unmuteDirectMessage(payload).map {
            true
        }
    }

    fun statusMute(peldavikUserId: String): Observable<Boolean> {
        // The response is cast to StatusMuteDirectMessageResponse, so any other emitted type
        // throws ClassCastException into the stream; a null data or muted field yields false.
        return persistence.statusMuteDirectMessage(peldavikUserId).map {
            (it as StatusMuteDirectMessageResponse).data?.muted ?: false
        }
    }

    fun findOrCreate(payload: FindOrCreateDirectMessageRequestInterface):
            Observable<DirectMessage> {
        return persistence.findOrCreateDirectMessage(payload).map {
            val target = mapper.convertCreateDirectMessage(it)
            target
        }
    }

    fun readDirectMessage(
        peldavikRoomId: String, payload: ReadMessageBodyRequest
    ): Observable<Boolean> {
        return persistence.readDirectMessage(peldavikRoomId, payload).map { true }
    }

    fun searchDirectMessage(
        roomId: String, payload: SearchRoomMessageRequestInterface
    ): Observable<DataCollection<List<PeldavikComment>>> {
        // Found comments are converted to PeldavikComment and kept inside the DataCollection
        // wrapper.
        return persistence.searchDirectMessage(roomId, payload).map {
            mapper.parseCommentToPeldavikComment(it)
        }
    }

}
