package com.peldavik.chat.data.persistences.repositories

import com.peldavik.chat.app.misc.addOrUpdateRoom
import com.peldavik.chat.data.persistences.mappers.DirectMessageDataMapper
import com.peldavik.chat.domain.DirectMessage
import com.peldavik.chat.repository.ChatRoomRepository
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import rx.Observable

class ChatRoomRepositoryImpl(
    private val mapper:DirectMessageDataMapper
) : ChatRoomRepository {
    private var isRequestRunning: Boolean = false
    /**
     * Remote paging starts at 1. Each completed remote load advances it, so the next call fetches
     * the following page of 100.
     */
    private var page = 1

    private fun loadLocalChatRooms(): Observable<MutableList<PeldavikChatRoom>> {
        // Reads at most 100 rooms from the local store and keeps only those with a last comment.
        return Observable.from(PeldavikCore.getDataStore().getChatRooms(100))
            .filter { it.lastComment != null }
            .toList()
    }

    private fun loadRemoteChatRooms(): Observable<MutableList<PeldavikChatRoom>> {
        return PeldavikApi.getInstance().getAllChatRooms(true, false, true, page, 100)
            .flatMap { Observable.from(it) }
            .doOnNext {
                // Rooms whose last comment is a system event are stored through addOrUpdateRoom;
                // all others use the store's addOrUpdate.
                if (it.lastComment.type == PeldavikComment.Type.SYSTEM_EVENT) {
                    PeldavikCore.getDataStore().addOrUpdateRoom(it)
                } else {
                    PeldavikCore.getDataStore().addOrUpdate(it)
                }
            }
            .filter { it.lastComment.id != 0L }
            .toList()
            .doOnCompleted { page++ }
    }

    override fun findChatRooms(query: String): Observable<List<DirectMessage>> {
        // Rooms from both sources are collected; a room held locally and remotely is kept once, as
        // the remote copy, which arrives after the local rooms.
        return Observable.merge(loadLocalChatRooms(), loadRemoteChatRooms())
            .flatMap { Observable.from(it) }
            .filter { !it.isGroup }
            .filter { it.name?.contains(query, ignoreCase = true) ?: false }
            .toList()
            .map { rooms -> mapper.convertPeldavikRoomListFromSDK(rooms.associateBy { it.id }.values.toList()) }
            .doOnCompleted { page-- }
    }


    /**
     * Merges local and remote rooms, keeps the non-group ones, one per room id (the remote copy when
     * both have it), and maps them to direct messages.
     */
    override fun loadChatRooms(): Observable<List<DirectMessage>> {

        // Each call also advances the remote page.
        return Observable.merge(loadLocalChatRooms(), loadRemoteChatRooms())
            .flatMap { Observable.from(it) }
            .filter { !it.isGroup }
            .toList()
            .map { rooms -> mapper.convertPeldavikRoomListFromSDK(rooms.associateBy { it.id }.values.toList()) }

    }


}
