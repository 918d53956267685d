package com.peldavik.chat.repository

import com.peldavik.chat.domain.DirectMessage
import rx.c_2

/**
 * Both methods return rx.c_2 streams, not io.reactivex types.
 */
interface ChatRoomRepository {
    fun loadChatRooms(): c_2<List<DirectMessage>>
    fun findChatRooms(query: String): c_2<List<DirectMessage>>
}
