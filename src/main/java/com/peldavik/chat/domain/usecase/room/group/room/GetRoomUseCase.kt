/*
 * Loads one ChatRoom, looking it up by room id when the map holds one and by unique id otherwise.
 */
package com.peldavik.chat.domain.usecase.room.group.room

import app.format.StringUtils2
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import io.reactivex.Observable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetRoomUseCase @Inject constructor(
        private val repository: RoomRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<ChatRoom, Map<String, Any>>(compositeDisposable, threadExecutor, postThreadExecutor) {

    /**
     * Map keys callers must use; values of any type are read through toString.
     */
    companion object {
        const val MAP_KEY_ROOM_ID = "roomId"
        const val MAP_KEY_UNIQUE_ID = "uniqueId"
    }

    override fun build(param: Map<String, Any>): Observable<ChatRoom> {

        val roomId = param[MAP_KEY_ROOM_ID]?.toString()
        // A missing unique id becomes an empty string, so roomUniqueId is never null.
        val roomUniqueId = param[MAP_KEY_UNIQUE_ID]?.toString() ?: ""

        // roomId wins when both keys are set: for example {roomId=42, uniqueId="abc"} calls
        // getRoom("42"), assuming hasValue accepts "42", and never consults the unique id.
        return if (!StringUtils2.hasValue(roomId))
            repository.getRoomByUniqueId(StringUtils2.orEmpty(roomUniqueId))
        else
            repository.getRoom(StringUtils2.orDefault(roomId, "0"))
    }

}
