/*
 * Declares version-2 participant calls: adding participants with the same request body under
 * `v2/`, and fetching a room's join requests.
 */
package com.peldavik.chat.app.infrastructures.api

import com.peldavik.chat.data.payload.api.participant.AddRoomParticipantsBodyRequest
import com.peldavik.chat.data.payload.api.participant.AddRoomParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.GetParticipantsRequestJoinResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface RoomParticipantApiV2 {
  @POST("v2/rooms/{id}/participants")
  fun add(@Body request: AddRoomParticipantsBodyRequest, @Path(value = "id") id: String): Observable<AddRoomParticipantsResponse>

  /**
   * The room id fills the path and each map entry becomes a query parameter, so any filtering keys
   * come from the caller.
   */
  @GET("v2/rooms/{id}/participants/join-request")
  fun getParticipantsRequestJoin(@Path(value = "id") id: String, @QueryMap qs: Map<String, String>): Observable<GetParticipantsRequestJoinResponse>

}
