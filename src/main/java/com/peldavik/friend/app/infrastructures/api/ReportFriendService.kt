/*
 * Retrofit endpoints for reporting users: getCategories fetches report categories from a v1 path,
 * and reportUser POSTs a ReportFriendRequest to a v2 path. The reportUser response is a bare
 * BasicResponse, not a wrapped one.
 */
package com.peldavik.friend.app.infrastructures.api

import com.peldavik.friend.data.payload.api.BasicResponse
import com.peldavik.forum.data.payload.api.report.GetReportUserCategoriesResponse
import com.peldavik.friend.data.payload.api.report.ReportFriendRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ReportFriendService {

    @GET("v1/reports/categories")
    fun getCategories(): Single<GetReportUserCategoriesResponse>

    @POST("v2/reports/user")
    fun reportUser(@Body request: ReportFriendRequest): Single<BasicResponse>

}
