package id.co.obrolia.domain.model.request

import id.co.obrolia.domain.model.request.collection.CollectionRequest
import id.co.obrolia.domain.model.request.dg_diamond.history.DgDiamondHistoryCollectionFetchingRequest
import id.co.obrolia.domain.model.request.transaction.history.TransactionHistoryCollectionFetchingRequest
import id.co.obrolia.domain.model.request.video.VideoCollectionFetchingRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RequestParamsTest {

    @Test
    fun collectionRequestSendsPagingAndToken() {
        val request = CollectionRequest(limit = 20, page = 0, accessToken = "abc")
        // A zero page is left out.
        assertEquals(mapOf<String, Any>("limit" to 20L), request.toMap())
        assertEquals(mapOf<String, Any>("Authorization" to "Bearer abc"), request.headers)
        // No token, no Authorization header.
        assertTrue(CollectionRequest(limit = 5, page = 2, accessToken = "").headers.isEmpty())
    }

    @Test
    fun subclassAddsItsOwnQueryAndHeaderKeys() {
        val request = VideoCollectionFetchingRequest(
            limit = 10, page = 3, accessToken = "t", include = "author", language = "id"
        )
        assertEquals(mapOf<String, Any>("limit" to 10L, "page" to 3L, "include" to "author"), request.toMap())
        assertEquals(mapOf<String, Any>("Authorization" to "Bearer t", "Accept-Language" to "id"), request.headers)
        // An empty language sets no Accept-Language.
        val plain = VideoCollectionFetchingRequest(accessToken = "t", language = "")
        assertEquals(mapOf<String, Any>("Authorization" to "Bearer t"), plain.headers)
    }

    @Test
    fun transactionHistoryFiltersBecomeQueryParams() {
        val request = TransactionHistoryCollectionFetchingRequest(
            limit = 10,
            name = "REGULAR",
            productId = "12",
            startDate = "2024-01-01",
            endDate = "2024-01-31",
            status = "PAID",
            transactionType = ""
        )
        assertEquals(
            mapOf<String, Any>(
                "productId" to 12,
                "status" to "PAID",
                "limit" to 10L,
                "transactionType" to "REGULAR",
                // An empty filter is still sent.
                "filter" to "",
                "startDate" to "2024-01-01 00:00:00",
                "endDate" to "2024-01-31 23:59:59"
            ),
            request.queryParams
        )
    }

    @Test
    fun diamondHistoryAsksOnlyForPaidDiamondTransactions() {
        val params = DgDiamondHistoryCollectionFetchingRequest(page = 2, transactionType = "CREDIT").queryParams
        assertEquals(
            mapOf<String, Any>(
                "status" to "PAID",
                "page" to 2L,
                "transactionType" to "DG-DIAMOND",
                "filter" to "CREDIT"
            ),
            params
        )
    }
}
