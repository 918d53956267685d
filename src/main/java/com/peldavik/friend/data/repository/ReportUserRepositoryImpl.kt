/*
 * Supplies report categories from a preference cache and the network, and sends user reports. A
 * subscriber may see two lists: the one cached at call time, then the mapped network list.
 */
package com.peldavik.friend.data.repository

import app.report.ReportCategory

import com.peldavik.friend.app.infrastructures.sharedpref.SettingPreferences
import com.peldavik.friend.data.datasource.report.ReportUserDataSource
import com.peldavik.friend.data.mapper.ReportMapper
import com.peldavik.friend.data.payload.api.report.ReportFriendRequest
import com.peldavik.friend.domain.repository.ReportUserRepository

import io.reactivex.Observable
import io.reactivex.Single

class ReportUserRepositoryImpl(
    private val remoteDataSource: ReportUserDataSource,
    private val preferences: SettingPreferences,
    private val mapper: ReportMapper
): ReportUserRepository {

    // Emits the cached categories first, then the network result (cached when not empty)
    override fun getReportUserCategories(): Observable<List<ReportCategory>> {
        // The cached list is read when this method is called, not on subscribe; concat subscribes
        // to the network only after that value, so a network error comes after it.
        return Observable.concat(
            Observable.just(preferences.listReportUserCategories),
            remoteDataSource.getCategories().map {
                mapper.convertCategoryReportUserList(it)
            }.map {
                // An empty response still gets emitted, but it never overwrites an earlier
                // non-empty cache.
                if (it.isNotEmpty()) {
                    preferences.listReportUserCategories = it
                }
                return@map it
            }.toObservable()

        )
    }

    override fun createReportUser(bodyRequest: ReportFriendRequest): Single<Boolean> {
        // Any successful report response maps to true; its body is dropped.
        return remoteDataSource.reportUser(bodyRequest).map { true }
    }
}
