/*
 * Declares v1 report routes for fetching report categories and filing a report against a room or a
 * user. Each route returns an RxJava 2 Observable of its decoded reply.
 */
package com.peldavik.chat.app.infrastructures.api

import com.peldavik.chat.data.payload.api.report.GetReportCategoriesResponse
import com.peldavik.chat.data.payload.api.report.ReportRoomRequest
import com.peldavik.chat.data.payload.api.report.ReportRoomResponse
import com.peldavik.chat.data.payload.api.report.ReportUserRequest
import com.peldavik.chat.data.payload.api.report.ReportUserResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ReportApi {
    @GET("v1/reports/categories")
    fun getCategories(): Observable<GetReportCategoriesResponse>

    /**
     * Room and user reports send their details as serialized request bodies.
     */
    @POST("v1/reports/room")
    fun reportRoom(@Body request: ReportRoomRequest): Observable<ReportRoomResponse>

    @POST("v1/reports/user")
    fun reportUser(@Body request: ReportUserRequest): Observable<ReportUserResponse>
}
