/*
 * Declares the message operations on a room: sending one comment, and marking messages read or
 * deleting them through request contract types.
 */
package com.peldavik.chat.repository

import com.peldavik.chat.data.payload.contracts.DeleteMessageRequestInterface
import com.peldavik.chat.data.payload.contracts.ReadMessageRequestInterface
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import io.reactivex.Observable

interface MessageRepository {

    /**
     * Sending returns rx.Observable, while reading and deleting return io.reactivex.Observable.
     */
    fun sendCommentMessageRoom(comment: PeldavikComment): rx.Observable<PeldavikComment>

    /**
     * Read and delete both emit a Boolean rather than the affected messages.
     */
    fun readMessageRoom(request: ReadMessageRequestInterface): Observable<Boolean>

    fun deleteMessageRoom(request: DeleteMessageRequestInterface): Observable<Boolean>
}
