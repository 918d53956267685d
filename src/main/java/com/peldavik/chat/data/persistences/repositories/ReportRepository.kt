/*
 * Wraps the report persistence calls in Observables for the app: category lists are mapped to
 * domain objects and cached in local settings, while room and user reports are reduced to a
 * Boolean.
 */
package com.peldavik.chat.data.persistences.repositories

import com.peldavik.chat.app.misc.SettingData
import com.peldavik.chat.data.payload.contracts.ReportRoomRequestInterface
import com.peldavik.chat.data.payload.contracts.ReportUserRequestInterface
import com.peldavik.chat.data.persistences.contracts.ReportPersistenceInterface
import com.peldavik.chat.data.persistences.contracts.RepositoryInterface
import com.peldavik.chat.data.persistences.mappers.ReportRoomDataMapper
import com.peldavik.chat.domain.ReportCategory
import io.reactivex.Observable

class ReportRepository(private val persistence : ReportPersistenceInterface, private val localPersistence: SettingData, private val mapper: ReportRoomDataMapper) : RepositoryInterface {

    // Emits the locally stored categories, then the ones fetched from the server.
    fun getCategories(): Observable<List<ReportCategory>> {
        val cached = Observable.just(localPersistence.listReportCategories)
        val api = persistence.getCategories()
                .map { mapper.convertCategoryReportList(it) }
                .map {
                    // Each fetched list replaces the cached one and is saved before being passed
                    // downstream, so the next call's cached emission reflects the latest server
                    // result.
                    localPersistence.listReportCategories = it
                    localPersistence.save()
                    it
                }
        return Observable.merge(cached, api)
    }

    fun reportRoom(payload: ReportRoomRequestInterface): Observable<Boolean> {
        return persistence
            .reportRoomV2(payload)
            .map { true }
    }

    fun reportUser(payload: ReportUserRequestInterface): Observable<Boolean> {
        return persistence
            .reportUserV2(payload)
            .map { true }
    }

}
