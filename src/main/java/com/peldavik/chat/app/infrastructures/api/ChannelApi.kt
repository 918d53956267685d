/*
 * Declares the v1 Retrofit routes for channels nested under a room: create, list, fetch, update,
 * delete, join and leave, plus mention and read-state calls. Every route needs the parent room id
 * in its path, and all except create and list also need the channel id. Retrofit URL-encodes these
 * ids before substituting them. Each method returns an RxJava 2 Observable that, with Retrofit's
 * RxJava adapter, sends the request on subscription and emits the body decoded into the named
 * response type.
 */
package com.peldavik.chat.app.infrastructures.api

import com.peldavik.chat.data.payload.api.channel.CreateChannelRequest
import com.peldavik.chat.data.payload.api.channel.DeleteChannelResponse
import com.peldavik.chat.data.payload.api.channel.GetChannelResponse
import com.peldavik.chat.data.payload.api.channel.GetChannelsResponse
import com.peldavik.chat.data.payload.api.channel.GetMentionResponse
import com.peldavik.chat.data.payload.api.channel.JoinChannelResponse
import com.peldavik.chat.data.payload.api.channel.LeaveChannelResponse
import com.peldavik.chat.data.payload.api.channel.ReadMentionResponse
import com.peldavik.chat.data.payload.api.channel.ReadMessageRoomChannelResponse
import com.peldavik.chat.data.payload.api.channel.UpdateChannelBodyRequest
import com.peldavik.chat.data.payload.api.channel.UpdateChannelResponse
import com.peldavik.chat.data.payload.api.message.ReadMentionMessageBodyRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ChannelApi {
    /**
     * This call replies with GetChannelResponse, the same type as getChannelById, so a created
     * channel can be handled like a fetched one.
     */
    @POST("v1/rooms/{roomId}/channels")
    fun createChannel(@Path("roomId") roomId: String, @Body request: CreateChannelRequest): Observable<GetChannelResponse>

    @GET("v1/rooms/{id}/channels")
    fun listChannels(@Path("id") id: String, @QueryMap query: Map<String, String>): Observable<GetChannelsResponse>

    @GET("v1/rooms/{roomId}/channels/{channelId}")
    fun getChannelById(@Path("roomId") roomId: String, @Path("channelId") channelId: String): Observable<GetChannelResponse>

    @PUT("v1/rooms/{roomId}/channels/{channelId}")
    fun updateChannel(@Path("roomId") roomId: String, @Path("channelId") channelId: String, @Body request: UpdateChannelBodyRequest): Observable<UpdateChannelResponse>

    /**
     * This is a plain DELETE with no body, so the two path ids alone choose the channel.
     */
    @DELETE("v1/rooms/{roomId}/channels/{channelId}")
    fun deleteChannel(@Path("roomId") roomId: String, @Path("channelId") channelId: String): Observable<DeleteChannelResponse>

    @POST("v1/rooms/{roomId}/channels/{channelId}/join")
    fun joinChannel(@Path("roomId") roomId: String, @Path("channelId") channelId: String): Observable<JoinChannelResponse>

    /**
     * Leaving is sent as a DELETE on the leave sub-route, with no body.
     */
    @DELETE("v1/rooms/{roomId}/channels/{channelId}/leave")
    fun leaveChannel(@Path("roomId") roomId: String, @Path("channelId") channelId: String): Observable<LeaveChannelResponse>

    @GET("v1/rooms/{roomId}/channels/{channelId}/mention")
    fun getMentionsInChannel(@Path("roomId") roomId: String, @Path("channelId") channelId: String): Observable<GetMentionResponse>

    /**
     * The body type comes from the message payload package rather than the channel one.
     */
    @POST("v1/rooms/{roomId}/channels/{channelId}/mention/read")
    fun readMentionsInChannel(@Path("roomId") roomId: String, @Path("channelId") channelId: String, @Body request: ReadMentionMessageBodyRequest): Observable<ReadMentionResponse>

    /**
     * This posts to the same route as MessageApi.readMessageRoom but decodes into
     * ReadMessageRoomChannelResponse.
     */
    @POST("v1/rooms/{roomId}/channels/{channelId}/read")
    fun readMessageRooms(@Path("roomId") roomId: String, @Path("channelId") channelId: String): Observable<ReadMessageRoomChannelResponse>
}
