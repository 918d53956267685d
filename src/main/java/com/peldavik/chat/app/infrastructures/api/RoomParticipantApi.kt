/*
 * Declares the room participant and user-block endpoints as a Retrofit interface. The room-scoped
 * actions (add, ban, invite, kick, reject, unban, suspend, unsuspend) each POST a typed body to a
 * path under `v1/rooms/{id}/participants`. The listing calls GET paths under the same base and
 * take a query map built by the caller. The block calls are user-scoped and take no room id. Each
 * method returns an RxJava 2 `Observable` that issues its request on subscription.
 */
package com.peldavik.chat.app.infrastructures.api

import com.peldavik.chat.data.payload.api.participant.AddRoomParticipantsBodyRequest
import com.peldavik.chat.data.payload.api.participant.AddRoomParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.BanRoomParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.BannedRoomParticipantBodyRequest
import com.peldavik.chat.data.payload.api.participant.BlockedUserParticipantsRequest
import com.peldavik.chat.data.payload.api.participant.BlockedUserParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.CheckParticipantBlockedResponse
import com.peldavik.chat.data.payload.api.participant.GetParticipantsBannedResponse
import com.peldavik.chat.data.payload.api.participant.GetParticipantsBlockedResponse
import com.peldavik.chat.data.payload.api.participant.GetParticipantsSuspendedResponse
import com.peldavik.chat.data.payload.api.participant.GetRoomParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.InviteRoomParticipantsBodyRequest
import com.peldavik.chat.data.payload.api.participant.InviteRoomParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.KickRoomParticipantsBodyRequest
import com.peldavik.chat.data.payload.api.participant.KickRoomParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.RejectRoomParticipantsBodyRequest
import com.peldavik.chat.data.payload.api.participant.RejectRoomParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.SuspendRoomParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.SuspendedRoomParticipantBodyRequest
import com.peldavik.chat.data.payload.api.participant.UnBannedRoomParticipantBodyRequest
import com.peldavik.chat.data.payload.api.participant.UnBlockedUserParticipantsRequest
import com.peldavik.chat.data.payload.api.participant.UnBlockedUserParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.UnSuspendedRoomParticipantBodyRequest
import com.peldavik.chat.data.payload.api.participant.UnbanRoomParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.UnsuspendRoomParticipantsResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface RoomParticipantApi {

  /**
   * The body is declared before the path id, but Retrofit binds each argument by its annotation,
   * so the order only matters to Kotlin callers.
   */
  @POST("v1/rooms/{id}/participants")
  fun add(@Body request: AddRoomParticipantsBodyRequest, @Path(value = "id") id: String): Observable<AddRoomParticipantsResponse>

  @POST("v1/rooms/{id}/participants/ban")
  fun ban(@Body request: BannedRoomParticipantBodyRequest, @Path(value = "id") id: String): Observable<BanRoomParticipantsResponse>

  @POST("v1/rooms/{id}/participants/invite")
  fun invite(@Body request: InviteRoomParticipantsBodyRequest, @Path(value = "id") id: String): Observable<InviteRoomParticipantsResponse>

  /**
   * The participant, banned and suspended listings all take the room id plus a query map. An empty
   * map adds no query string, and every entry is sent as-is as a parameter.
   */
  @GET("v1/rooms/{id}/participants")
  fun getParticipants(@Path(value = "id") id: String, @QueryMap qs: Map<String, String>): Observable<GetRoomParticipantsResponse>

  @GET("v1/rooms/{id}/participants/banned")
  fun getParticipantsBanned(@Path(value = "id") id: String, @QueryMap qs: Map<String, String>): Observable<GetParticipantsBannedResponse>

  @POST("v1/rooms/{id}/participants/kick")
  fun kick(@Body request: KickRoomParticipantsBodyRequest, @Path(value = "id") id: String): Observable<KickRoomParticipantsResponse>

  @POST("v1/rooms/{id}/participants/reject")
  fun reject(@Body request: RejectRoomParticipantsBodyRequest, @Path(value = "id") id: String): Observable<RejectRoomParticipantsResponse>

  /**
   * Each undo action (unban, unsuspend) has its own body type and path rather than reusing the
   * body of the action it reverses.
   */
  @POST("v1/rooms/{id}/participants/unban")
  fun unban(@Body request: UnBannedRoomParticipantBodyRequest, @Path(value = "id") id: String): Observable<UnbanRoomParticipantsResponse>

  @POST("v1/rooms/{id}/participants/suspend")
  fun suspend(@Body request: SuspendedRoomParticipantBodyRequest, @Path(value = "id") id: String): Observable<SuspendRoomParticipantsResponse>

  @POST("v1/rooms/{id}/participants/unsuspend")
  fun unsuspend(@Body request: UnSuspendedRoomParticipantBodyRequest, @Path(value = "id") id: String): Observable<UnsuspendRoomParticipantsResponse>

  @GET("v1/rooms/{id}/participants/suspended")
  fun getParticipantsSuspended(@Path(value = "id") id: String, @QueryMap qs: Map<String, String>): Observable<GetParticipantsSuspendedResponse>

  /**
   * `block` and `checkBlocked` send the same `BlockedUserParticipantsRequest` body. Only the path
   * and the response type differ between them.
   */
  @POST("v1/users/block")
  fun block(@Body request: BlockedUserParticipantsRequest): Observable<BlockedUserParticipantsResponse>

  @POST("v1/users/blocked/check")
  fun checkBlocked(@Body request: BlockedUserParticipantsRequest): Observable<CheckParticipantBlockedResponse>

  @GET("v1/users/blocked")
  fun getParticipantsBlocked(@QueryMap qs: Map<String, String>): Observable<GetParticipantsBlockedResponse>

  @HTTP(method = "DELETE", path = "v1/users/unblock", hasBody = true)
  fun unblock(@Body request: UnBlockedUserParticipantsRequest): Observable<UnBlockedUserParticipantsResponse>
}
