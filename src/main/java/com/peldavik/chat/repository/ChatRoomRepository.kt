package com.peldavik.chat.repository

import com.peldavik.chat.domain.DirectMessage
import rx.Observable

/**
 * Both methods return rx.Observable streams, not io.reactivex types.
 */
interface ChatRoomRepository {
    fun loadChatRooms(): Observable<List<DirectMessage>>
    fun findChatRooms(query: String): Observable<List<DirectMessage>>
}
