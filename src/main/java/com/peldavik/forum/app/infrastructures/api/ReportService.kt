/*
 * Retrofit endpoints that load report categories and file a report against a post or a comment.
 * Each report type has its own request class, and both return CreateReportPostResponse.
 */
package com.peldavik.forum.app.infrastructures.api

import com.peldavik.forum.data.payload.api.report.CreateReportCommentRequest
import com.peldavik.forum.data.payload.api.report.CreateReportPostResponse
import com.peldavik.forum.data.payload.api.report.CreateReportRequest
import com.peldavik.forum.data.payload.api.report.GetReportPostCategoryResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ReportService {

    /**
     * Same path that ReportUserService.getCategories reads, but parsed into
     * GetReportPostCategoryResponse.
     */
    @GET("v1/reports/categories")
    fun getReportCategories(): Single<GetReportPostCategoryResponse>

    @POST("v1/reports/post")
    fun createReportPost(@Body reportPostRequest: CreateReportRequest): Single<CreateReportPostResponse>

    @POST("v1/reports/comment")
    fun createReportComment(@Body reportPostRequest: CreateReportCommentRequest): Single<CreateReportPostResponse>
}
