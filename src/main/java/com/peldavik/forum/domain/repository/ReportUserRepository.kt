/*
 * Declares user reporting, which emits one Boolean, and loading of the report categories used for
 * users, which emits a single list.
 */
package com.peldavik.forum.domain.repository

import app.report.ReportCategory

import com.peldavik.forum.data.payload.api.report.ReportUserRequest

import io.reactivex.Single

interface ReportUserRepository {
    fun createReportUser(request: ReportUserRequest): Single<Boolean>

    fun getReportUserCategories(): Single<List<ReportCategory>>
}
