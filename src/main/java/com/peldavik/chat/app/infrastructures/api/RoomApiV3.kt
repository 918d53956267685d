/*
 * Declares the version-3 variants of room create, fetch, lookup by unique id and update, reusing
 * the same payload types under the `v3/` prefix. Retrofit turns each call into a cold RxJava 2
 * `Observable`.
 */
package com.peldavik.chat.app.infrastructures.api

import com.peldavik.chat.data.payload.api.room.CreateRoomRequest
import com.peldavik.chat.data.payload.api.room.CreateRoomResponse
import com.peldavik.chat.data.payload.api.room.GetMyRoomsResponse
import com.peldavik.chat.data.payload.api.room.GetRoomByUniqueIdResponse
import com.peldavik.chat.data.payload.api.room.GetRoomResponse
import com.peldavik.chat.data.payload.api.room.UpdateRoomRequest
import com.peldavik.chat.data.payload.api.room.UpdateRoomResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface RoomApiV3 {

  @POST("v3/rooms")
  fun createRoom(@Body request: CreateRoomRequest): Observable<CreateRoomResponse>

  @GET("v3/rooms/me")
  fun getMyRooms(@QueryMap queryMap: Map<String, String>): Observable<GetMyRoomsResponse>

  @GET("v3/rooms/{id}")
  fun getRoom(@Path(value = "id") id: String): Observable<GetRoomResponse>

  /**
   * The unique id is URL-encoded into its own path segment, so a slash inside it is sent as `%2F`
   * rather than as a path separator.
   */
  @GET("v3/rooms/uniqueid/{uniqueId}")
  fun getRoomByUniqueId(@Path(value = "uniqueId") uniqueId: String): Observable<GetRoomByUniqueIdResponse>

  @PUT("v3/rooms/{id}")
  fun updateRoom(@Body request: UpdateRoomRequest, @Path(value = "id") id: String): Observable<UpdateRoomResponse>

}
