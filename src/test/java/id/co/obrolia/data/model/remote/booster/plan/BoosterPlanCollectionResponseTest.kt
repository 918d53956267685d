package id.co.obrolia.data.model.remote.booster.plan

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class BoosterPlanCollectionResponseTest {

    private val response = Gson().fromJson(
        """{"data":[
            {"bizName":"Booster 30","serviceEnd":"20991231000000",
             "trafficInfo":[{"packageInitTraffic":"1024000","packageUsedTraffic":"100","packageRemainTraffic":"1023900"},
                            {"packageInitTraffic":"2048000"}],
             "gameInfo":[{"appId":"com.game.a"},{"appId":"com.game.b"}]},
            {"bizName":"Booster 7","serviceEnd":"20991231000000","gameInfo":[{"appId":"com.game.a"}]}]}""",
        BoosterPlanCollectionResponse::class.java
    )

    @Test
    fun sumsEachPlansTrafficIntoItsQuota() {
        val plans = response.toPlanDataList()

        assertEquals(listOf("Booster 30", "Booster 7"), plans.map { it.getName() })
        // A GB is 1024 x 1024 KB; a plan with no traffic info has none.
        assertEquals(3072000 / 1048576.0, plans[0].getTotalQuotaGb(), 1e-9)
        assertEquals(0.0, plans[1].getTotalQuotaGb(), 0.0)
    }

    @Test
    fun eligibleGamesAreMergedAcrossPlansWithoutRepeats() {
        assertEquals(listOf("com.game.a", "com.game.b"), response.toEligibleGames().map { it.packageName })
    }
}
