package domain.usecase

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test

class UseCaseFlowTest {

    private class Fixed<R>(private val source: Flow<Result<R>>) : UseCaseFlow<R> {
        override var job: Job? = null
        override fun build(): Flow<Result<R>> = source
    }

    private class Doubler : UseCaseFlowWithParam<Int, Int> {
        override var job: Job? = null
        override fun execute(param: Int): Flow<Result<Int>> = flowOf(Result.Success(param * 2))
    }

    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val events = mutableListOf<String>()

    private fun <R> run(useCase: UseCaseFlow<R>) = useCase.execute(
        scope,
        onLoading = { events += "loading $it" },
        onSuccess = { events += "success ${(it as Result.Success).data}" },
        onMessage = { events += "message $it" },
        onError = { events += "error ${it.message}" }
    )

    @Test
    fun eachResultKindReachesItsCallbackAfterLoadingEnds() {
        run(Fixed(flowOf(Result.Success("a"), Result.Error("refused"), Result.Failure(IllegalStateException("down")))))
        assertEquals(
            listOf(
                "loading true",
                "loading false", "success a",
                "loading false", "message refused",
                "loading false", "error down"
            ),
            events
        )
    }

    @Test
    fun anExceptionFromTheFlowGoesToOnError() {
        run(Fixed<String>(flow { throw IllegalArgumentException("broken") }))
        assertEquals(listOf("loading true", "loading false", "error broken"), events)
    }

    @Test
    fun theParamVersionRunsItsOwnExecuteWithTheParam() {
        Doubler().execute(scope, param = 21, onSuccess = { events += "success ${(it as Result.Success).data}" })
        assertEquals(listOf("success 42"), events)
    }
}
