/*
 * Declares the v2 route that marks a channel read. Unlike MessageApi's v1 call, it sends a
 * ReadMessageBodyRequest body and emits the decoded ReadMessageResponse.
 */
package com.peldavik.chat.app.infrastructures.api

import com.peldavik.chat.data.payload.api.message.ReadMessageBodyRequest
import com.peldavik.chat.data.payload.api.message.ReadMessageResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface MessageApiV2 {
    @POST("v2/rooms/{roomId}/channels/{channelId}/read")
    fun readMessageRoom(@Path("roomId") roomId: String,
                        @Path("channelId") channelId: String,
                        @Body request: ReadMessageBodyRequest): Observable<ReadMessageResponse>
}
