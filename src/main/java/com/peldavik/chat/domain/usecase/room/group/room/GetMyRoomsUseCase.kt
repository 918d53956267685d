/*
 * Picks between listing and searching rooms from a parameter map and returns a PagedList of
 * ChatRoom; its RoomRepository is the one in com.peldavik.chat.repository, unlike the other room
 * use cases.
 */
package com.peldavik.chat.domain.usecase.room.group.room

import androidx.paging.PagedList
import app.format.StringUtils2
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.repository.RoomRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import io.reactivex.Observable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetMyRoomsUseCase @Inject constructor(
        private val repository: RoomRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<PagedList<ChatRoom>, Map<String, Any>>(compositeDisposable, threadExecutor, postThreadExecutor) {

    companion object {
        const val MAP_KEY_QUERY = "query"
        const val MAP_KEY_REFRESHED = "isRefreshed"
    }

    override fun build(param: Map<String, Any>): Observable<PagedList<ChatRoom>> {

        // Any value is turned into text; a missing key gives null.
        val query = param[MAP_KEY_QUERY]?.toString()
        // A missing key defaults to false; a value that is present but not a Boolean makes the
        // cast throw ClassCastException.
        val isRefreshed = param[MAP_KEY_REFRESHED] as Boolean? ?: false

        // Example: {isRefreshed=true} with no query calls getMyRooms(true); {query="team"} calls
        // findMyRooms("team") when hasValue accepts it, and isRefreshed is then ignored.
        return if (!StringUtils2.hasValue(query))
            repository.getMyRooms(isRefreshed)
        else
            repository.findMyRooms(StringUtils2.orEmpty(query))
    }

}
