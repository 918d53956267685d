/*
 * Implements ReportFriendService by forwarding the report-category lookup and the user report
 * submission to the wrapped service, returning each Single unchanged.
 */
package com.peldavik.friend.data.datasource.report

import com.peldavik.friend.app.infrastructures.api.ReportFriendService
import com.peldavik.friend.data.payload.api.BasicResponse
import com.peldavik.forum.data.payload.api.report.GetReportUserCategoriesResponse
import com.peldavik.friend.data.payload.api.report.ReportFriendRequest

import io.reactivex.Single

class ReportUserDataSource (private val apiService: ReportFriendService): ReportFriendService {

    override fun getCategories(): Single<GetReportUserCategoriesResponse> {
        return apiService.getCategories()
    }

    /**
     * Returns a bare BasicResponse rather than one wrapped in BasicResponseData.
     */
    override fun reportUser(payload: ReportFriendRequest): Single<BasicResponse> {
        return apiService.reportUser(payload)
    }

}
