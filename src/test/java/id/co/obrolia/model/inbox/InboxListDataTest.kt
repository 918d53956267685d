package id.co.obrolia.model.inbox

import com.google.gson.Gson
import id.co.obrolia.data.remote.response.inbox.InboxResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class InboxListDataTest {

    private val json = """
        {"data": [
          {"id": "m1", "recipientId": "u1", "isRead": 1,
           "message": {"id": "msg-1", "subject": "Promo", "isNotification": 1,
                       "configPromoCode": {"productSlug": "ml", "promotionCode": "HEMAT", "promotionCodeId": 4}}},
          {"id": "m2", "recipientId": "u1", "isRead": 2,
           "message": {"id": "msg-2", "subject": "Hi", "isNotification": 0}}
        ]}
    """.trimIndent()

    @Test
    fun inboxPageBecomesMessages() {
        val response = Gson().fromJson(json, InboxResponse::class.java)
        val page = InboxListData().mapFromResponse(response)

        assertEquals(listOf("m1", "m2"), page.list.map { it.messageId })
        assertEquals("Promo", page.list[0].message?.subject)
        assertEquals("HEMAT", page.list[0].message?.configPromoCode?.promotionCode)
        assertEquals(true, page.list[0].message?.isNotification)
        assertFalse(page.isLoading)
    }

    @Test
    fun onlyReadFlagOneCountsAsRead() {
        val page = InboxListData().mapFromResponse(Gson().fromJson(json, InboxResponse::class.java))
        assertEquals(true, page.list[0].isRead)
        assertEquals(false, page.list[1].isRead)
        assertEquals(false, page.list[1].message?.isNotification)
    }

    @Test
    fun failedCallGivesAnEmptyPageWithTheError() {
        val error = IllegalStateException("offline")
        val page = InboxListData().mapFromResponse(null, false, "offline", error)
        assertTrue(page.list.isEmpty())
        assertEquals("offline", page.errorMessage)
        assertEquals(error, page.exception)
    }
}
