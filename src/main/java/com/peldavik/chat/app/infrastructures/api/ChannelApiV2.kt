/*
 * Covers the v2 channel routes for create, list, fetch and update. It reuses ChannelApi's response
 * types, so results from either interface are handled the same way.
 */
package com.peldavik.chat.app.infrastructures.api

import com.peldavik.chat.data.payload.api.channel.CreateChannelBodyRequest
import com.peldavik.chat.data.payload.api.channel.GetChannelResponse
import com.peldavik.chat.data.payload.api.channel.GetChannelsResponse
import com.peldavik.chat.data.payload.api.channel.UpdateChannelBodyRequest
import com.peldavik.chat.data.payload.api.channel.UpdateChannelResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ChannelApiV2 {
    /**
     * This call takes CreateChannelBodyRequest, not the CreateChannelRequest that
     * ChannelApi.createChannel sends.
     */
    @POST("v2/rooms/{roomId}/channels")
    fun createChannel(@Path("roomId") roomId: String,
                      @Body request: CreateChannelBodyRequest): Observable<GetChannelResponse>

    @GET("v2/rooms/{id}/channels")
    fun listChannels(@Path("id") id: String,
                     @QueryMap query: Map<String, String>): Observable<GetChannelsResponse>

    @GET("v2/rooms/{roomId}/channels/{channelId}")
    fun getChannelById(@Path("roomId") roomId: String,
                       @Path("channelId") channelId: String): Observable<GetChannelResponse>

    /**
     * This sends the same UpdateChannelBodyRequest body and expects the same UpdateChannelResponse
     * as the v1 update.
     */
    @PUT("v2/rooms/{roomId}/channels/{channelId}")
    fun updateChannel(@Path("roomId") roomId: String,
                      @Path("channelId") channelId: String,
                      @Body request: UpdateChannelBodyRequest): Observable<UpdateChannelResponse>
}
