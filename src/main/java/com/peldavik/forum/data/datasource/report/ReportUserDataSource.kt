/*
 * Implements ReportUserService by forwarding both calls to an injected ReportUserService,
 * returning each Single without change.
 */
package com.peldavik.forum.data.datasource.report

import com.peldavik.forum.app.infrastructures.api.ReportUserService
import com.peldavik.friend.data.payload.api.BasicResponse
import com.peldavik.forum.data.payload.api.report.GetReportUserCategoriesResponse
import com.peldavik.forum.data.payload.api.report.ReportUserRequest

import io.reactivex.Single

class ReportUserDataSource constructor(private val apiService: ReportUserService) :
    ReportUserService {
    override fun getCategories(): Single<GetReportUserCategoriesResponse> =
        apiService.getCategories()

    /**
     * Returns BasicResponse, imported from the com.peldavik.friend package rather than from
     * forum's own payload types.
     */
    override fun reportUser(payload: ReportUserRequest): Single<BasicResponse> =
        apiService.reportUser(payload)

}
