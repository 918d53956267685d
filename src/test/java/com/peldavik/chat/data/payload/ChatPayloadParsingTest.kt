package com.peldavik.chat.data.payload

import com.google.gson.Gson
import com.peldavik.chat.data.payload.api.call.StartConferenceCallResponseV2
import com.peldavik.chat.data.payload.api.chatbot.GetAvailableQuotaResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ChatPayloadParsingTest {

    private val gson = Gson()

    @Test
    fun quotaResponseReadsTheServerFieldNames() {
        val json = """{"data":{"items":[{"id":3,"available_quota":2,"message":"left"}],"available_quota_total":5}}"""

        val response = gson.fromJson(json, GetAvailableQuotaResponse::class.java)

        assertEquals(5, response.data.quota)
        assertEquals(2, response.data.items.single().availableQuota)
    }

    @Test
    fun callStartResponseCarriesTheNonceUnderData() {
        val started = gson.fromJson("""{"data":{"nonce":"n-1"}}""", StartConferenceCallResponseV2::class.java)
        val empty = gson.fromJson("""{}""", StartConferenceCallResponseV2::class.java)

        assertEquals("n-1", started.data?.nonce)
        assertNull(empty.data)
    }
}
