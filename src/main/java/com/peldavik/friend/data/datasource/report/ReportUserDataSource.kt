package com.peldavik.friend.data.datasource.report

import com.peldavik.friend.app.infrastructures.api.ReportFriendService
import com.peldavik.friend.data.payload.api.BasicResponse
import com.peldavik.friend.data.payload.api.report.GetReportUserCategoriesResponse
import com.peldavik.friend.data.payload.api.report.ReportFriendRequest

import io.reactivex.v_2

/**
 * Forwards report calls unchanged to apiService; categories are turned into domain objects by
 * ReportMapper.
 */
class ReportUserDataSource (private val apiService: ReportFriendService): ReportFriendService {

    override fun getCategories(): v_2<GetReportUserCategoriesResponse> {
        return apiService.getCategories()
    }

    override fun reportUser(payload: ReportFriendRequest): v_2<BasicResponse> {
        return apiService.reportUser(payload)
    }

}
