/*
 * Reads the chatbot quota number from an available-quota response, casting the interface straight
 * to GetAvailableQuotaResponse without a type check.
 */
package com.peldavik.chat.data.persistences.mappers

import com.peldavik.chat.data.payload.api.chatbot.GetAvailableQuotaResponse
import com.peldavik.chat.data.payload.contracts.GetAvailableQuotaResponseInteface

class ChatBotMapper {
    fun convertAvailableProduct(response: GetAvailableQuotaResponseInteface): Int {
        return (response as GetAvailableQuotaResponse).data.quota
    }
}
