/*
 * Forwards report operations to two service versions. ReportApi serves the categories and the
 * plain reportRoom and reportUser calls, and the V2 variants go to ReportApiV2. Both versions take
 * the same request classes and return the same response types, so a caller picks a version only by
 * which method it calls.
 */
package com.peldavik.chat.app.infrastructures.persistences.api

import com.peldavik.chat.app.infrastructures.api.ReportApi
import com.peldavik.chat.app.infrastructures.api.ReportApiV2
import com.peldavik.chat.data.payload.api.report.GetReportCategoriesResponse
import com.peldavik.chat.data.payload.api.report.ReportRoomRequest
import com.peldavik.chat.data.payload.api.report.ReportRoomResponse
import com.peldavik.chat.data.payload.api.report.ReportUserRequest
import com.peldavik.chat.data.payload.api.report.ReportUserResponse
import com.peldavik.chat.data.payload.contracts.ReportRoomRequestInterface
import com.peldavik.chat.data.payload.contracts.ReportUserRequestInterface
import com.peldavik.chat.data.persistences.contracts.ReportPersistenceInterface

import io.reactivex.Observable

class ReportApiPersistence(
    private val apiService: ReportApi,
    private val apiServiceV2: ReportApiV2
) : ReportPersistenceInterface {
    override fun getCategories(): Observable<GetReportCategoriesResponse> =
        apiService.getCategories()

    /**
     * Each report method downcasts inline in the argument. A different implementation of the
     * request interface throws ClassCastException before any service is called.
     */
    override fun reportRoom(payload: ReportRoomRequestInterface): Observable<ReportRoomResponse> =
        apiService.reportRoom(payload as ReportRoomRequest)

    /**
     * This matches reportRoom except for the target service. Keep the two in step if the payload
     * handling changes, and do the same for the reportUser pair below.
     */
    override fun reportRoomV2(payload: ReportRoomRequestInterface): Observable<ReportRoomResponse> =
        apiServiceV2.reportRoom(payload as ReportRoomRequest)

    override fun reportUser(payload: ReportUserRequestInterface): Observable<ReportUserResponse> =
        apiService.reportUser(payload as ReportUserRequest)

    override fun reportUserV2(payload: ReportUserRequestInterface): Observable<ReportUserResponse> =
        apiServiceV2.reportUser(payload as ReportUserRequest)
}
