/*
 * Declares the v2 room and user report routes and reuses ReportApi's request and response types.
 * Only the path prefix differs, and categories are fetched only through ReportApi.
 */
package com.peldavik.chat.app.infrastructures.api

import com.peldavik.chat.data.payload.api.report.ReportRoomRequest
import com.peldavik.chat.data.payload.api.report.ReportRoomResponse
import com.peldavik.chat.data.payload.api.report.ReportUserRequest
import com.peldavik.chat.data.payload.api.report.ReportUserResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface ReportApiV2 {
    @POST("v2/reports/room")
    fun reportRoom(@Body request: ReportRoomRequest): Observable<ReportRoomResponse>

    @POST("v2/reports/user")
    fun reportUser(@Body request: ReportUserRequest): Observable<ReportUserResponse>
}
