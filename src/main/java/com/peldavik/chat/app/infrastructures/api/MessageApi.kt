/*
 * Declares v1 routes to send a comment, mark a channel read and delete a channel message. Sending
 * uses RxJava 1 while the other two calls use RxJava 2, so the Retrofit instance that builds this
 * interface needs call adapters for both.
 */
package com.peldavik.chat.app.infrastructures.api

import com.google.gson.JsonObject
import com.peldavik.chat.data.payload.api.message.DeleteMessageBodyRequest
import com.peldavik.chat.data.payload.api.message.DeleteMessageResponse
import com.peldavik.chat.data.payload.api.message.ReadMessageResponse
import com.peldavik.chat.data.payload.api.message.SendMessageRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path


interface MessageApi {
    /**
     * Returns RxJava 1's Observable, not the RxJava 2 one like the other calls here.
     */
    @POST("v1/comments")
    fun sendMessageRoom(@Body request: SendMessageRequest): rx.Observable<JsonObject>

    /**
     * This call uses the same route as ChannelApi.readMessageRooms but decodes into
     * ReadMessageResponse.
     */
    @POST("v1/rooms/{roomId}/channels/{channelId}/read")
    fun readMessageRoom(@Path("roomId") roomId: String, @Path("channelId") channelId: String): Observable<ReadMessageResponse>

    @HTTP(method = "DELETE", path = "v1/rooms/{roomId}/channels/{channelId}/message", hasBody = true)
    fun deleteMessageRoom(
            @Path("roomId") roomId: String, @Path("channelId") channelId: String, @Body request: DeleteMessageBodyRequest
    ): Observable<DeleteMessageResponse>
}
