package com.peldavik.friend.domain.repository

import com.peldavik.friend.data.payload.api.report.ReportFriendRequest
import io.reactivex.Maybe
import io.reactivex.Single
import report.ReportCategory

interface ReportUserRepository {

    /**
     * The Maybe can complete with no value, so callers must handle having no category list.
     */
    fun getReportUserCategories(
    ) : Maybe<List<ReportCategory>>

    fun createReportUser(
        request : ReportFriendRequest
    ) : Single<Boolean>
}
