package com.peldavik.chat.repository

import com.peldavik.chat.data.payload.contracts.DeleteMessageRequestInterface
import com.peldavik.chat.data.payload.contracts.ReadMessageRequestInterface
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import io.reactivex.m_2
import rx.c_2

interface MessageRepository {

    /**
     * Sending returns rx.c_2, while reading and deleting return io.reactivex.m_2.
     */
    fun sendCommentMessageRoom(comment: PeldavikComment): c_2<PeldavikComment>

    fun readMessageRoom(request: ReadMessageRequestInterface): m_2<Boolean>

    fun deleteMessageRoom(request: DeleteMessageRequestInterface): m_2<Boolean>
}
