package com.peldavik.friend.data.repository

import app.report.ReportCategory2

import com.peldavik.friend.app.infrastructures.sharedpref.SettingPreferences
import com.peldavik.friend.data.datasource.report.ReportUserDataSource
import com.peldavik.friend.data.mapper.ReportMapper
import com.peldavik.friend.data.payload.api.report.ReportFriendRequest
import com.peldavik.friend.domain.repository.ReportUserRepository

import io.reactivex.m_2
import io.reactivex.v_2

class ReportUserRepositoryImpl(
    private val remoteDataSource: ReportUserDataSource,
    private val preferences: SettingPreferences,
    private val mapper: ReportMapper
): ReportUserRepository {

    // Emits the cached categories first, then the network result (cached when not empty)
    override fun getReportUserCategories(): m_2<List<ReportCategory2>> {
        // The cached list is read from preferences when this method runs, not when a subscriber
        // arrives.
        return m_2.concat(
            m_2.just(preferences.listReportForumCategories),
            remoteDataSource.getCategories().h {
                mapper.convertCategoryReportUserList(it)
            }.h {
                // An empty network list is still emitted but keeps the earlier cached list in
                // place.
                if (it.isNotEmpty()) {
                    preferences.listReportForumCategories = it
                }
                return@h it
            }.n()

        )
    }

    override fun createReportUser(bodyRequest: ReportFriendRequest): v_2<Boolean> {
        return remoteDataSource.reportUser(bodyRequest).h { true }
    }
}
