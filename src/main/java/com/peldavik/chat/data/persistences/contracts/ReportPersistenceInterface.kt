/*
 * Declares the report source: fetching report categories and reporting a user or a room. Every
 * method emits a response contract through an RxJava Observable. Only getCategories takes no
 * request.
 */
package com.peldavik.chat.data.persistences.contracts

import com.peldavik.chat.data.payload.contracts.GetCategoriesReportResponseInterface
import com.peldavik.chat.data.payload.contracts.ReportRoomRequestInterface
import com.peldavik.chat.data.payload.contracts.ReportRoomResponseInterface
import com.peldavik.chat.data.payload.contracts.ReportUserRequestInterface
import com.peldavik.chat.data.payload.contracts.ReportUserResponseInterface
import io.reactivex.Observable

interface ReportPersistenceInterface {
    fun getCategories() : Observable<out GetCategoriesReportResponseInterface>
    fun reportUser(request: ReportUserRequestInterface) : Observable<out ReportUserResponseInterface>
    fun reportRoom(request: ReportRoomRequestInterface) : Observable<out ReportRoomResponseInterface>
    /**
     * Each V2 method takes the same request and emits the same response contract as its
     * counterpart, so callers can switch between them without changing payloads.
     */
    fun reportUserV2(request: ReportUserRequestInterface) : Observable<out ReportUserResponseInterface>
    fun reportRoomV2(request: ReportRoomRequestInterface) : Observable<out ReportRoomResponseInterface>
}
