/*
 * Declares the version-1 room endpoints as a Retrofit interface. Retrofit builds the
 * implementation, and each call becomes one HTTP request: `@Path` arguments fill the `{...}`
 * segments, query maps are appended as query parameters, and `@Body` objects are serialized by the
 * configured converter. Each method returns an RxJava 2 `Observable` that sends nothing until it
 * is subscribed, and every new subscription sends its own request. The paths have no leading
 * slash, so they resolve relative to the base URL. That base URL must end in a slash, or its last
 * segment is dropped.
 */
package com.peldavik.chat.app.infrastructures.api

import com.google.gson.JsonElement
import com.peldavik.chat.data.payload.api.room.AcceptMessageRoomResponse
import com.peldavik.chat.data.payload.api.room.AddRoomAdminRequest
import com.peldavik.chat.data.payload.api.room.AddRoomAdminResponse
import com.peldavik.chat.data.payload.api.room.CheckRoomJoinStatusResponse
import com.peldavik.chat.data.payload.api.room.CreateRoomRequest
import com.peldavik.chat.data.payload.api.room.CreateRoomResponse
import com.peldavik.chat.data.payload.api.room.DeleteRoomResponse
import com.peldavik.chat.data.payload.api.room.GenerateInvitationIdResponse
import com.peldavik.chat.data.payload.api.room.GetFileListRoomRequest
import com.peldavik.chat.data.payload.api.room.GetMyRoomsResponse
import com.peldavik.chat.data.payload.api.room.GetRecommendedRoomsResponse
import com.peldavik.chat.data.payload.api.room.GetRoomByUniqueIdResponse
import com.peldavik.chat.data.payload.api.room.GetRoomResponse
import com.peldavik.chat.data.payload.api.room.GetRoomsInCommonRequest
import com.peldavik.chat.data.payload.api.room.GetRoomsInCommonResponse
import com.peldavik.chat.data.payload.api.room.GetRoomsResponse
import com.peldavik.chat.data.payload.api.room.JoinRoomResponse
import com.peldavik.chat.data.payload.api.room.LeaveRoomResponse
import com.peldavik.chat.data.payload.api.room.MuteRoomResponse
import com.peldavik.chat.data.payload.api.room.RemoveRoomAdminRequest
import com.peldavik.chat.data.payload.api.room.RemoveRoomAdminResponse
import com.peldavik.chat.data.payload.api.room.SearchRoomMessageBodyRequest
import com.peldavik.chat.data.payload.api.room.StatusJoinedRoomResponse
import com.peldavik.chat.data.payload.api.room.StatusNotificationRoomResponse
import com.peldavik.chat.data.payload.api.room.UnmuteRoomResponse
import com.peldavik.chat.data.payload.api.room.UpdateRoomRequest
import com.peldavik.chat.data.payload.api.room.UpdateRoomResponse
import com.peldavik.chat.data.payload.api.room.UpdateStatusNotificationRoomRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * With Retrofit's RxJava 2 adapter, a non-2xx reply reaches subscribers as an `HttpException`
 * error rather than as an emitted response object.
 */
interface RoomApi {

  /**
   * Every entry in the map becomes one query parameter, and an empty map requests the bare path.
   * `listRooms`, `getRecommendedRooms` and the status checks below follow the same pattern, so the
   * caller chooses the keys that are sent.
   */
  @GET("v1/rooms/me")
  fun getMyRooms(@QueryMap queryMap: Map<String, String>): Observable<GetMyRoomsResponse>

  /**
   * The id is URL-encoded before it is substituted, so a slash or space inside it stays within the
   * single path segment instead of splitting the path.
   */
  @GET("v1/rooms/{id}")
  fun getRoom(@Path(value = "id") id: String): Observable<GetRoomResponse>

  @GET("v1/rooms")
  fun listRooms(@QueryMap queryMap: Map<String, String>): Observable<GetRoomsResponse>

  @GET("v1/rooms/uniqueid/{uniqueId}")
  fun getRoomByUniqueId(@Path(value = "uniqueId") uniqueId: String): Observable<GetRoomByUniqueIdResponse>

  @GET("v1/rooms/{id}/join-request/check")
  fun checkRoomJoinStatus(@Path(value = "id") id: String): Observable<CheckRoomJoinStatusResponse>

  /**
   * Both direct-message calls send a free-form string map as the body, so the caller chooses the
   * field names, and both replies are parsed as `AcceptMessageRoomResponse`.
   */
  @POST("v1/direct-messages/accept-chat")
  fun acceptDirectMessageChat(@Body body: Map<String, String>): Observable<AcceptMessageRoomResponse>

  @POST("v1/direct-messages/get-or-create")
  fun getOrCreateAcceptDirectMessageChat(@Body body: Map<String, String>): Observable<AcceptMessageRoomResponse>

  /**
   * This method and the next one hit the same URL with the same parameter type. Only the query map
   * built by the caller tells the server whether an id or a unique id is being checked.
   */
  @GET("v1/rooms/participants/ban-suspend-check")
  fun getStatusRoomJoinedById(@QueryMap queryMap: Map<String, String>): Observable<StatusJoinedRoomResponse>

  @GET("v1/rooms/participants/ban-suspend-check")
  fun getStatusRoomJoinedByUniqueId(@QueryMap queryMap: Map<String, String>): Observable<StatusJoinedRoomResponse>

  @POST("v1/rooms/{id}/join")
  fun joinRoom(@Path(value = "id") id: String): Observable<JoinRoomResponse>

  @POST("v1/rooms/{id}/leave")
  fun leaveRoom(@Path(value = "id") id: String): Observable<LeaveRoomResponse>

  @GET("v1/rooms/recommended")
  fun getRecommendedRooms(@QueryMap qs: Map<String, String>): Observable<GetRecommendedRoomsResponse>

  /**
   * Retrofit matches the body and the path id by annotation, not by position, so putting the body
   * first changes nothing in the request.
   */
  @PUT("v1/rooms/{id}")
  fun updateRoom(@Body request: UpdateRoomRequest, @Path(value = "id") id: String): Observable<UpdateRoomResponse>

  @POST("v1/rooms")
  fun createRoom(@Body request: CreateRoomRequest): Observable<CreateRoomResponse>

  @DELETE("v1/rooms/{id}")
  fun deleteRoom(@Path(value = "id") id: String): Observable<DeleteRoomResponse>

  /**
   * This is a POST that carries both a body and query parameters: the request object is serialized
   * as the body, and the map's entries are appended to the URL.
   */
  @POST("v1/rooms/commons")
  fun getRoomsInCommon(@Body request: GetRoomsInCommonRequest, @QueryMap qs: Map<String, String>): Observable<GetRoomsInCommonResponse>

  @POST("v1/rooms/{id}/admins/add")
  fun addRoomAdmin(@Path(value = "id") id: String, @Body request: AddRoomAdminRequest): Observable<AddRoomAdminResponse>

  @POST("v1/rooms/{id}/admins/remove")
  fun removeRoomAdmin(@Path(value = "id") id: String, @Body request: RemoveRoomAdminRequest): Observable<RemoveRoomAdminResponse>

  @POST("v1/rooms/{id}/invitation_id")
  fun generateInvitationId(@Path(value = "id") id: String): Observable<GenerateInvitationIdResponse>

  /**
   * Pin and unpin both use PUT with no body and parse the reply as `GetMyRoomsResponse`, the same
   * type that `getMyRooms` returns.
   */
  @PUT("v1/rooms/{id}/pin")
  fun pinnedRoom(@Path(value = "id") id: String): Observable<GetMyRoomsResponse>

  @PUT("v1/rooms/{id}/unpin")
  fun unPinnedRoom(@Path(value = "id") id: String): Observable<GetMyRoomsResponse>

  @POST("v1/rooms/{id}/mute")
  fun muteRoom(@Path(value = "id") id: String): Observable<MuteRoomResponse>

  @POST("v1/rooms/{id}/unmute")
  fun unmuteRoom(@Path(value = "id") id: String): Observable<UnmuteRoomResponse>

  /**
   * Returns an untyped Gson `JsonElement` instead of a payload class, so the caller must read the
   * fields itself. `searchRoomMessage` below works the same way.
   */
  @POST("v1/rooms/{id}/file_list")
  fun getFileListRoom(@Path(value = "id") id: String,@Body body: GetFileListRoomRequest): Observable<JsonElement>

  @POST("v1/rooms/{id}/notification")
  fun updateStatusNotificationRoom(
      @Path(value = "id") id: String,
      @Body body: UpdateStatusNotificationRoomRequest
  ): Observable<StatusNotificationRoomResponse>

  @POST("v1/rooms/{id}/search")
  fun searchRoomMessage(
      @Path(value = "id") id: String,
      @Body body: SearchRoomMessageBodyRequest
  ): Observable<JsonElement>


}
