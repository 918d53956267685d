/*
 * Singleton that receives a RoomRepository by injection and uses it to list official rooms.
 * getOfficialRooms builds a fixed set of query parameters and returns the repository's Observable.
 */
package com.peldavik.chat

import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.domain.SearchRoom

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Named

enum class ChatCore {
    INSTANCE;

    /**
     * Injection runs on first access to INSTANCE, so AppComponent.getComponent() must exist by then.
     */
    init {
        AppComponent.getComponent().inject(this)
    }

    @Inject
    @Named("APIRoomRepository")
    lateinit var roomRepository: RoomRepository

    fun getOfficialRooms(): Observable<SearchRoom> {
        val map = mapOf(
            PAGE_QUERY_PARAMS to "1",
            IS_OFFICIAL_QUERY_PARAMS to "true",
            SORT_QUERY_PARAMS to "popularity"
        )
        // This always requests page 1 of official rooms sorted by popularity, so later pages are
        // never fetched here.
        return roomRepository.getRoomList(map)
    }

    companion object {
        private const val PAGE_QUERY_PARAMS = "page"
        private const val IS_OFFICIAL_QUERY_PARAMS = "is_official"
        private const val SORT_QUERY_PARAMS = "sort"

        /**
         * Returns the same INSTANCE as direct access does; the first call triggers injection.
         */
        fun getInstance(): ChatCore {
            return INSTANCE
        }
    }

}
