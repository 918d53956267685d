package app.bonus.mapper

import app.remoteconfig.RemoteConfigPlatform
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class EligibleBonusMapperTest {

    @Test
    fun theContentListOfARemoteConfigAnswerReachesTheCaller() {
        // The answer of other/api/v1/content as the service hands it over: an untyped map.
        val answer: Map<String, Any> = Gson().fromJson(
            "{\"status\":{\"code\":0},\"data\":[{\"idKey\":7,\"pageName\":\"androidConfig\",\"key\":\"miviVelPost\"," +
                "\"contents\":\"{\\\"maxPhotos\\\":4}\"}]}",
            Map::class.java
        ) as Map<String, Any>

        val configs = EligibleBonusMapper(Gson()).parseResult(answer)

        assertEquals(1, configs.size)
        assertEquals(7L, configs[0].id)
        assertSame(RemoteConfigPlatform.AndroidPlatform, configs[0].platform)
        assertEquals("miviVelPost", configs[0].key)
        assertEquals("{\"maxPhotos\":4}", configs[0].content)
    }
}
