package id.co.obrolia.data.remote.response.redeem

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class MerchandiseResponseKtTest {

    // The loyalty answers carry their value untyped, so Gson leaves it as maps and lists.
    private fun untyped(json: String): Any? = Gson().fromJson(json, Any::class.java)

    @Test
    fun anUntypedValueBecomesAMerchandise() {
        val merchandise = untyped(
            """{"id":12,"code":"TSHIRT","name":"T-shirt","points":500,"listImage":["a.png","b.png"],
               "catalogueStock":{"stock":10,"stockUsed":3}}"""
        ).toMerchandise()

        assertEquals(12, merchandise.id)
        assertEquals("T-shirt", merchandise.name)
        assertEquals(500, merchandise.points)
        assertEquals(listOf("a.png", "b.png"), merchandise.listImage)
        assertEquals(3, merchandise.catalogueStock!!.stockUsed)
    }

    @Test
    fun anUntypedListKeepsItsElementType() {
        val list = untyped("""[{"id":1,"name":"Cap"},{"id":2,"name":"Mug"}]""").toMerchandiseList()

        assertEquals(listOf("Cap", "Mug"), list.map { it.name })
        assertEquals(MerchandiseResponse::class.java, list[1].javaClass)
    }
}
