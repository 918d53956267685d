package app.booster2

import app.config.StringFlowUseCase
import app.content2.PrefixRegexUseCase
import app.result.Result
import id.co.obrolia.constants.PrefixProviderKey
import id.co.obrolia.domain.model.entity.config.msisdn.AppConfigMSISDNData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The booster's phone number: taken only when it is a Telkomsel number, after one retry. */
class GetBoosterMSISDNUseCaseImplTest {

    private class Msisdn(val number: String) : StringFlowUseCase {
        override var job: Job? = null
        var builds = 0
        override fun build(): Flow<Result<String>> {
            builds++
            return flowOf(Result.Success(number))
        }
    }

    private class Pattern(val pattern: String?) : PrefixRegexUseCase {
        override var job: Job? = null
        override fun execute(param: PrefixProviderKey): Flow<Result<String?>> = flowOf(Result.Success(pattern))
    }

    private fun run(source: Msisdn, regex: String?): AppConfigMSISDNData = runBlocking {
        val result = GetBoosterMSISDNUseCaseImpl(Dispatchers.Unconfined, source, Pattern(regex)).build().first()
        (result as Result.Success<AppConfigMSISDNData>).data
    }

    @Test
    fun aNumberOfTheProviderIsTaken() {
        val source = Msisdn("081123456789")
        val data = run(source, "^08[0-9]+$")
        assertEquals("081123456789", data.getPhoneNumber())
        assertEquals(1, source.builds)
    }

    @Test
    fun anotherNumberIsAskedOnceMoreThenGivesAnEmptyResult() {
        val source = Msisdn("6289912345678")
        val data = run(source, "^08[0-9]+$")
        assertFalse(data.hasPhoneNumber())
        assertEquals(2, source.builds)
    }

    @Test
    fun withoutARemotePatternTheLocalTelkomselPatternHolds() {
        assertEquals("6281234567890", run(Msisdn("6281234567890"), null).getPhoneNumber())
        assertFalse(run(Msisdn("6281712345678"), null).hasPhoneNumber())
    }
}
