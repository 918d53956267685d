package id.co.obrolia.domain.model.request.redeem_voucher_dg_rings

import org.junit.Assert.assertEquals
import org.junit.Test

class RedeemVoucherInquiryRequestTest {

    @Test
    fun inquiryCarriesVoucherAndOnlyFilledGameFields() {
        val request = RedeemVoucherInquiryV1Request(
            accessToken = "tok", language = "id",
            productId = 7, itemId = 70, redeemToken = "r-1", voucherId = 3
        ).apply {
            gameId = "g-9"
            zoneId = ""
            usernameGame = "player"
        }
        assertEquals(
            mapOf<String, Any>(
                "productId" to 7, "itemId" to 70, "redeemToken" to "r-1", "voucherId" to 3,
                "gameId" to "g-9", "userGameName" to "player"
            ),
            request.getInquiryQuery()
        )
        // The params keep only the voucher keys.
        assertEquals(setOf("productId", "itemId", "redeemToken", "voucherId"), request.getInquiryParams().keys)
        assertEquals(mapOf<String, Any>("Authorization" to "Bearer tok", "Accept-Language" to "id"), request.headers)
    }
}
