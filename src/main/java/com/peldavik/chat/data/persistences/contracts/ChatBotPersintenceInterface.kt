package com.peldavik.chat.data.persistences.contracts

import com.peldavik.chat.data.payload.contracts.GetAvailableQuotaResponseInteface
import io.reactivex.Observable

interface ChatBotPersintenceInterface {
    /**
     * Takes only a product id string, with no appId scoping.
     */
    fun getAvailableQuotaProduct(productId: String) : Observable<out GetAvailableQuotaResponseInteface>
}
