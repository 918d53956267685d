/*
 * Retrofit endpoints to report a user through the v2 report path and to load report categories,
 * both as RxJava Singles.
 */
package com.peldavik.forum.app.infrastructures.api

import com.peldavik.friend.data.payload.api.BasicResponse
import com.peldavik.forum.data.payload.api.report.GetReportUserCategoriesResponse
import com.peldavik.forum.data.payload.api.report.ReportUserRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ReportUserService {
    @POST("v2/reports/user")
    fun reportUser(
        @Body body: ReportUserRequest
    ): Single<BasicResponse>

    /**
     * Shares v1/reports/categories with ReportService but maps it to
     * GetReportUserCategoriesResponse.
     */
    @GET("v1/reports/categories")
    fun getCategories(): Single<GetReportUserCategoriesResponse>
}
