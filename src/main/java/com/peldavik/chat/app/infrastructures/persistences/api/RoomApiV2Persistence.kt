/*
 * Serves the Remote part of the second room persistence contract by sending both calls to
 * RoomApiV3. These are the same service methods RoomApiPersistence uses for getMyRooms and
 * getRoom.
 */
package com.peldavik.chat.app.infrastructures.persistences.api

import com.peldavik.chat.app.infrastructures.api.RoomApi
import com.peldavik.chat.app.infrastructures.api.RoomApiV2
import com.peldavik.chat.app.infrastructures.api.RoomApiV3
import com.peldavik.chat.data.payload.api.room.GetMyRoomsResponse
import com.peldavik.chat.data.payload.contracts.GetRoomResponseInterface
import com.peldavik.chat.data.persistences.contracts.RoomV2PersitenceInterface

import io.reactivex.Observable

class RoomApiV2Persistence(
    private val apiService: RoomApi,
    private val apiServiceV2: RoomApiV2,
    private val apiServiceV3: RoomApiV3
) : RoomV2PersitenceInterface.Remote {

    override fun getMyRooms(params: Map<String, String>): Observable<GetMyRoomsResponse> {
        return apiServiceV3.getMyRooms(params)
    }

    /**
     * RoomApiPersistence.getRoom returns the concrete GetRoomResponse from the same call. Here the
     * result is declared as an out-projected GetRoomResponseInterface, so callers see only the
     * interface.
     */
    override fun getRoom(roomId: String): Observable<out GetRoomResponseInterface> {
        return apiServiceV3.getRoom(roomId)
    }

}
