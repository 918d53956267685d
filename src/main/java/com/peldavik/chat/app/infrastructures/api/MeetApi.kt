/*
 * Declares two GET routes without a version prefix that return participants of meeting rooms, one
 * decoded into a list and one left raw.
 */
package com.peldavik.chat.app.infrastructures.api

import com.peldavik.chat.data.payload.api.meet.ConnectedParticipant

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MeetApi {
    @GET("get-room-participant")
    fun listConnectedParticipants(@QueryMap query: Map<String, String>): Observable<List<ConnectedParticipant>>

    /**
     * Retrofit repeats rooms[] once per list entry, so listOf("a", "b") gives
     * ?rooms[]=a&rooms[]=b. Setting encoded = true sends the brackets and values unescaped.
     * Response<ResponseBody> hands back the status and the undecoded body.
     */
    @GET("get-room-participants")
    fun listOnlineParticipants(@Query("rooms[]", encoded = true) rooms: List<String>): Observable<Response<ResponseBody>>
}
