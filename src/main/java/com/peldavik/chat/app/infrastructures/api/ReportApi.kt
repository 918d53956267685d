package com.peldavik.chat.app.infrastructures.api

import com.peldavik.chat.data.payload.api.report.GetReportCategoriesResponse
import com.peldavik.chat.data.payload.api.report.ReportRoomRequest
import com.peldavik.chat.data.payload.api.report.ReportRoomResponse
import com.peldavik.chat.data.payload.api.report.ReportUserRequest
import com.peldavik.chat.data.payload.api.report.ReportUserResponse

import io.reactivex.m_2

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ReportApi {
    @GET("v1/reports/categories")
    fun getCategories(): m_2<GetReportCategoriesResponse>

    /**
     * Room and user reports use distinct paths and request types; ReportApiV2 reuses both types on
     * v2 paths.
     */
    @POST("v1/reports/room")
    fun reportRoom(@Body request: ReportRoomRequest): m_2<ReportRoomResponse>

    @POST("v1/reports/user")
    fun reportUser(@Body request: ReportUserRequest): m_2<ReportUserResponse>
}
