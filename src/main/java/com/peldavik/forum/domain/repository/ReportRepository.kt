/*
 * Declares reporting of posts and comments, each with its own request type and a Boolean result.
 * It also declares how to load report categories.
 */
package com.peldavik.forum.domain.repository

import app.report.ReportCategory

import com.peldavik.forum.data.payload.api.report.CreateReportCommentRequest
import com.peldavik.forum.data.payload.api.report.CreateReportRequest

import io.reactivex.Observable
import io.reactivex.Single

interface ReportRepository {
    fun createReportPost(request: CreateReportRequest): Single<Boolean>

    fun createReportComment(request: CreateReportCommentRequest): Single<Boolean>

    /**
     * Returns an Observable, unlike ReportUserRepository.getReportUserCategories, which returns a
     * Single.
     */
    fun getReportCategories(): Observable<List<ReportCategory>>
}
