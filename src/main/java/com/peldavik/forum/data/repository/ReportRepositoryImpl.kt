/*
 * Supplies report categories and submits post and comment reports. Categories come first from
 * preferences and then from the remote source: Observable.concat emits the cached list, then
 * subscribes to the server call, whose mapped list is written back to preferences before it is
 * emitted. Both create calls discard the server response and emit true on success, while errors
 * pass through the Single unchanged.
 */
package com.peldavik.forum.data.repository

import app.report.ReportCategory
import com.peldavik.forum.app.infrastructures.sharedpref.SettingPreferences
import com.peldavik.forum.data.datasource.report.ReportDataSource
import com.peldavik.forum.data.mapper.ReportMapper
import com.peldavik.forum.data.payload.api.report.CreateReportCommentRequest
import com.peldavik.forum.data.payload.api.report.CreateReportRequest
import com.peldavik.forum.domain.repository.ReportRepository
import io.reactivex.Observable
import io.reactivex.Single

class ReportRepositoryImpl(
    private val remoteDataSource: ReportDataSource,
    private val settingPreferences: SettingPreferences,
    private val mapper: ReportMapper
) : ReportRepository {
    override fun getReportCategories(): Observable<List<ReportCategory>> {

        // Observable.just reads preferences when getReportCategories is called, not when the
        // stream is subscribed.
        val cacheReportCategories: Observable<List<ReportCategory>> =
            Observable.just(settingPreferences.getListReportForumCategories())

        val reportCategoriesFromServer =
            remoteDataSource.getReportCategories()
                .map { mapper.convertCategoryReportList(it) }
                .map {

                    // Skipping empty results keeps the last stored list, so an empty server reply
                    // never wipes the cache.
                    if (it.isNotEmpty()) {
                        settingPreferences.setListReportForumCategories(it)
                    }

                    return@map it
                }
                .toObservable()

        return Observable.concat(
            cacheReportCategories,
            reportCategoriesFromServer
        )
    }

    override fun createReportComment(bodyRequest: CreateReportCommentRequest): Single<Boolean> {
        return remoteDataSource.createReportComment(bodyRequest)
            .map { true }
    }

    override fun createReportPost(bodyRequest: CreateReportRequest): Single<Boolean> {
        return remoteDataSource.createReportPost(bodyRequest)
            .map { true }
    }

}
