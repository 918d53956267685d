/*
 * Declares only the version-4 room creation call, which posts the same `CreateRoomRequest` to
 * `v4/rooms`.
 */
package com.peldavik.chat.app.infrastructures.api

import com.peldavik.chat.data.payload.api.room.CreateRoomRequest
import com.peldavik.chat.data.payload.api.room.CreateRoomResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface RoomApiV4 {

  @POST("v4/rooms")
  fun createRoom(@Body request: CreateRoomRequest): Observable<CreateRoomResponse>

}
