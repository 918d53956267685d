package com.peldavik.chat.data.persistences.contracts

import com.peldavik.chat.data.payload.contracts.GetAvailableQuotaResponseInteface
import io.reactivex.m_2

interface ChatBotPersintenceInterface {
    /**
     * Takes only a product id string, with no appId scoping.
     */
    fun getAvailableQuotaProduct(productId: String) : m_2<out GetAvailableQuotaResponseInteface>
}
