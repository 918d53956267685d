/*
 * Implements ReportService by forwarding each call to an injected ReportService and returning its
 * Single unchanged.
 */
package com.peldavik.forum.data.datasource.report

import com.peldavik.forum.app.infrastructures.api.ReportService
import com.peldavik.forum.data.payload.api.report.CreateReportCommentRequest
import com.peldavik.forum.data.payload.api.report.CreateReportPostResponse
import com.peldavik.forum.data.payload.api.report.CreateReportRequest
import com.peldavik.forum.data.payload.api.report.GetReportPostCategoryResponse

import io.reactivex.Single

class ReportDataSource constructor(
    private val apiService: ReportService
) : ReportService {

    /**
     * Comment and post reports use different request types but share CreateReportPostResponse as
     * the result.
     */
    override fun createReportComment(bodyRequest: CreateReportCommentRequest): Single<CreateReportPostResponse> =
        apiService.createReportComment(bodyRequest)

    override fun createReportPost(bodyRequest: CreateReportRequest): Single<CreateReportPostResponse> =
        apiService.createReportPost(bodyRequest)

    /**
     * Takes no arguments; the categories come entirely from the service.
     */
    override fun getReportCategories(): Single<GetReportPostCategoryResponse> =
        apiService.getReportCategories()

}
