/*
 * Implements the chat bot persistence contract by passing the product slug to ChatBotApi's quota
 * check and returning its Observable unchanged.
 */
package com.peldavik.chat.app.infrastructures.persistences.api

import com.peldavik.chat.app.infrastructures.api.ChatBotApi
import com.peldavik.chat.data.payload.api.chatbot.GetAvailableQuotaResponse
import com.peldavik.chat.data.persistences.contracts.ChatBotPersintenceInterface
import io.reactivex.Observable

class ChatBotApiPersistence(private val apiService: ChatBotApi) : ChatBotPersintenceInterface {
    override fun getAvailableQuotaProduct(slug: String): Observable<GetAvailableQuotaResponse> {
        return apiService.checkOverQuotaProduct(slug)
    }

}
