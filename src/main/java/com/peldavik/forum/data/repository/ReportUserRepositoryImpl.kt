/*
 * Submits user reports and fetches user-report categories directly from the remote data source,
 * with no local cache. The report call maps any successful response to true, and errors propagate
 * through the Single.
 */
package com.peldavik.forum.data.repository

import app.report.ReportCategory
import com.peldavik.forum.data.datasource.report.ReportUserDataSource
import com.peldavik.forum.data.mapper.ReportMapper
import com.peldavik.forum.data.payload.api.report.ReportUserRequest
import com.peldavik.forum.domain.repository.ReportUserRepository
import io.reactivex.Single

class ReportUserRepositoryImpl(
    private val remoteDataSource: ReportUserDataSource,
    private val mapper: ReportMapper
) : ReportUserRepository {

    override fun createReportUser(bodyRequest: ReportUserRequest): Single<Boolean> {
        return remoteDataSource.reportUser(bodyRequest)
            .map { true }
    }

    override fun getReportUserCategories(): Single<List<ReportCategory>> {

        // Each fetch goes to the server; the mapper turns the payload into ReportCategory items.
        return remoteDataSource.getCategories()
            .map { mapper.convertCategoryReportUsertList(it) }
    }

}
