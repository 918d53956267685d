/*
 * Declares v1 direct-message routes to get or create a conversation, mute and unmute it, read its
 * mute status, mark messages read and search messages. Each call emits through an RxJava 2
 * Observable. Most decode into a typed response, but search returns a raw Gson JsonElement.
 */
package com.peldavik.chat.app.infrastructures.api

import com.google.gson.JsonElement
import com.peldavik.chat.data.payload.api.dm.FindOrCreateDirectMessageRequest
import com.peldavik.chat.data.payload.api.dm.FindOrCreateDirectMessageResponse
import com.peldavik.chat.data.payload.api.dm.MuteDirectMessageRequest
import com.peldavik.chat.data.payload.api.dm.MuteDirectMessageResponse
import com.peldavik.chat.data.payload.api.dm.StatusMuteDirectMessageResponse
import com.peldavik.chat.data.payload.api.dm.UnmuteDirectMessageRequest
import com.peldavik.chat.data.payload.api.dm.UnmuteDirectMessageResponse
import com.peldavik.chat.data.payload.api.message.ReadMessageBodyRequest
import com.peldavik.chat.data.payload.api.message.ReadMessageResponse
import com.peldavik.chat.data.payload.api.room.SearchRoomMessageBodyRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DirectMessageApi {
    @POST("v1/direct-messages/get-or-create")
    fun createDirectMessage(@Body request: FindOrCreateDirectMessageRequest): Observable<FindOrCreateDirectMessageResponse>

    @POST("v1/direct-messages/mute")
    fun muteDirectMessage(@Body request: MuteDirectMessageRequest): Observable<MuteDirectMessageResponse>

    @POST("v1/direct-messages/unmute")
    fun unmuteDirectMessage(@Body request: UnmuteDirectMessageRequest): Observable<UnmuteDirectMessageResponse>

    /**
     * The id travels as a query parameter, giving a URL such as
     * v1/direct-messages/mute/status?id=abc, and Retrofit encodes the value.
     */
    @GET("v1/direct-messages/mute/status")
    fun statusMuteDirectMessage(@Query("id") id: String): Observable<StatusMuteDirectMessageResponse>

    @POST("v1/direct-messages/{peldavikRoomId}/messages/read")
    fun readDirectMessage(@Path("peldavikRoomId") peldavikRoomId: String, @Body request: ReadMessageBodyRequest): Observable<ReadMessageResponse>

    /**
     * This call returns an undecoded JsonElement tree, so the caller must read the result's
     * structure itself. Its body type comes from the room payload package.
     */
    @POST("v1/direct-messages/{id}/search-messages")
    fun searchDirectMessage(@Path("id") id: String, @Body request: SearchRoomMessageBodyRequest): Observable<JsonElement>
}
