/*
 * Declares version-2 room endpoints that repeat several v1 calls under the `v2/` prefix with the
 * same request and response types. A caller picks the API version by choosing which interface it
 * uses. All methods but one return RxJava 2 `Observable`s that send a request on each
 * subscription.
 */
package com.peldavik.chat.app.infrastructures.api

import com.peldavik.chat.data.payload.api.room.CreateRoomRequest
import com.peldavik.chat.data.payload.api.room.CreateRoomResponse
import com.peldavik.chat.data.payload.api.room.GetMyRoomsResponse
import com.peldavik.chat.data.payload.api.room.GetRoomByUniqueIdResponse
import com.peldavik.chat.data.payload.api.room.GetRoomResponse
import com.peldavik.chat.data.payload.api.room.GetRoomsInCommonRequest
import com.peldavik.chat.data.payload.api.room.GetRoomsInCommonResponse
import com.peldavik.chat.data.payload.api.room.GetRoomsResponse
import com.peldavik.chat.data.payload.api.room.JoinRoomResponse
import com.peldavik.chat.data.payload.api.room.LeaveRoomResponse
import com.peldavik.chat.data.payload.api.room.PeldavikChatRoomWithComments
import com.peldavik.chat.data.payload.api.room.UpdateRoomRequest
import com.peldavik.chat.data.payload.api.room.UpdateRoomResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface RoomApiV2 {

  @POST("v2/rooms")
  fun createRoom(@Body request: CreateRoomRequest): Observable<CreateRoomResponse>

  @GET("v2/rooms/me")
  fun getMyRooms(@QueryMap queryMap: Map<String, String>): Observable<GetMyRoomsResponse>

  @GET("v2/rooms/{id}")
  fun getRoom(@Path(value = "id") id: String): Observable<GetRoomResponse>

  @GET("v2/rooms/uniqueid/{uniqueId}")
  fun getRoomByUniqueId(@Path(value = "uniqueId") uniqueId: String): Observable<GetRoomByUniqueIdResponse>

  /**
   * Unlike every other method in these interfaces, this one returns an RxJava 1 `rx.Observable`.
   * The Retrofit instance that creates `RoomApiV2` must therefore also hold a call adapter for
   * RxJava 1 types, or calling this method fails. The argument is URL-encoded into the segment
   * named `peldavik_room_id`.
   */
  @GET("v2/rooms/peldavik/{peldavik_room_id}")
  fun getChatRoomPeldavik(@Path(value = "peldavik_room_id") roomPeldavikId: String): rx.Observable<PeldavikChatRoomWithComments>

  @POST("v2/rooms/{id}/join")
  fun joinRoom(@Path(value = "id") id: String): Observable<JoinRoomResponse>

  @POST("v2/rooms/{id}/leave")
  fun leaveRoom(@Path(value = "id") id: String): Observable<LeaveRoomResponse>

  @GET("v2/rooms")
  fun listRooms(@QueryMap queryMap: Map<String, String>): Observable<GetRoomsResponse>

  @PUT("v2/rooms/{id}")
  fun updateRoom(@Body request: UpdateRoomRequest, @Path(value = "id") id: String): Observable<UpdateRoomResponse>

  /**
   * The request object goes in the POST body while each map entry becomes a query parameter, the
   * same shape as the v1 call but under `v2/`.
   */
  @POST("v2/rooms/commons")
  fun getRoomsInCommon(@Body request: GetRoomsInCommonRequest, @QueryMap qs: Map<String, String>): Observable<GetRoomsInCommonResponse>
}
