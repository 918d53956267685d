package com.peldavik.chat.data.persistences.contracts

import com.peldavik.chat.data.payload.contracts.GetCategoriesReportResponseInterface
import com.peldavik.chat.data.payload.contracts.ReportRoomRequestInterface
import com.peldavik.chat.data.payload.contracts.ReportRoomResponseInterface
import com.peldavik.chat.data.payload.contracts.ReportUserRequestInterface
import com.peldavik.chat.data.payload.contracts.ReportUserResponseInterface
import io.reactivex.m_2

interface ReportPersistenceInterface {
    /**
     * Takes no arguments.
     */
    fun getCategories() : m_2<out GetCategoriesReportResponseInterface>
    fun reportUser(request: ReportUserRequestInterface) : m_2<out ReportUserResponseInterface>
    fun reportRoom(request: ReportRoomRequestInterface) : m_2<out ReportRoomResponseInterface>
    /**
     * V2 variants take and return the same contracts as the originals, so callers can switch
     * between them without type changes.
     */
    fun reportUserV2(request: ReportUserRequestInterface) : m_2<out ReportUserResponseInterface>
    fun reportRoomV2(request: ReportRoomRequestInterface) : m_2<out ReportRoomResponseInterface>
}
