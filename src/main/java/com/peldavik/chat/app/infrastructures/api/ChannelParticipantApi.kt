/*
 * Declares v1 routes for the participants of one channel inside one room: listing them, fetching
 * one by user id, adding, kicking, and the can-chat route. Every route takes the room id and
 * channel id as path segments, which Retrofit URL-encodes before substitution. The add, kick and
 * can-chat routes are POSTs that carry their details in a serialized request body. Each method
 * emits its decoded response through an RxJava 2 Observable.
 */
package com.peldavik.chat.app.infrastructures.api

import com.peldavik.chat.data.payload.api.participant.AddChannelParticipantsBodyRequest
import com.peldavik.chat.data.payload.api.participant.AddChannelParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.AddChatableParticipantBodyRequest
import com.peldavik.chat.data.payload.api.participant.AddChatableParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.GetChannelParticipantResponse
import com.peldavik.chat.data.payload.api.participant.GetChannelParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.KickChannelParticipantsBodyRequest
import com.peldavik.chat.data.payload.api.participant.KickChannelParticipantsResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ChannelParticipantApi {
    /**
     * Each query map entry becomes one query parameter, and an empty map sends none.
     */
    @GET("v1/rooms/{roomId}/channels/{channelId}/participants")
    fun listParticipants(@Path("roomId") roomId: String,
                    @Path("channelId") channelId: String,
                    @QueryMap query: Map<String, String>): Observable<GetChannelParticipantsResponse>

    @POST("v1/rooms/{roomId}/channels/{channelId}/participants/add")
    fun addParticipant(@Path("roomId") roomId: String,
                        @Path("channelId") channelId: String,
                        @Body request: AddChannelParticipantsBodyRequest): Observable<AddChannelParticipantsResponse>

    /**
     * The third path segment selects one participant by userId, and the reply decodes into the
     * singular GetChannelParticipantResponse.
     */
    @GET("v1/rooms/{roomId}/channels/{channelId}/participants/{userId}")
    fun getParticipantById(@Path("roomId") roomId: String,
                           @Path("channelId") channelId: String,
                           @Path("userId") userId: String): Observable<GetChannelParticipantResponse>

    /**
     * Kicking is a POST carrying a KickChannelParticipantsBodyRequest body, not a DELETE.
     */
    @POST("v1/rooms/{roomId}/channels/{channelId}/participants/kick")
    fun kickParticipant(@Path("roomId") roomId: String,
                        @Path("channelId") channelId: String,
                        @Body request: KickChannelParticipantsBodyRequest): Observable<KickChannelParticipantsResponse>

    /**
     * This posts to the can-chat sub-route, and its response type,
     * AddChatableParticipantsResponse, is distinct from addParticipant's.
     */
    @POST("v1/rooms/{roomId}/channels/{channelId}/participants/can-chat")
    fun addChatableParticipant(@Path("roomId") roomId: String,
                               @Path("channelId") channelId: String,
                               @Body request: AddChatableParticipantBodyRequest): Observable<AddChatableParticipantsResponse>
}
