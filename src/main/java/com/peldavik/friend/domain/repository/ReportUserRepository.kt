package com.peldavik.friend.domain.repository

import com.peldavik.friend.data.payload.api.report.ReportFriendRequest
import io.reactivex.Observable
import io.reactivex.Single
import app.report.ReportCategory

interface ReportUserRepository {

    /**
     * Emits the cached category list first, then the list from the server.
     */
    fun getReportUserCategories(
    ) : Observable<List<ReportCategory>>

    fun createReportUser(
        request : ReportFriendRequest
    ) : Single<Boolean>
}
