package app.game

import app.result.Result
import game.repository.GameRepository2
import id.co.obrolia.domain.constant.game.GameBoostAvailableType
import id.co.obrolia.domain.model.entity.game.boost.GameBoostAvailableData
import id.co.obrolia.domain.model.entity.game.game.GameData
import id.co.obrolia.domain.model.request.game.boost.GameBoostAvailableFetchingRequest
import id.co.obrolia.domain.model.request.platform.tournament.PlatformTournamentCollectionFetchingRequest
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameBoostAvailableUseCaseTest {

    /** Answers every package with the given result. */
    private class Repository(val answer: (String) -> Result<GameBoostAvailableData>) : GameRepository2 {
        override fun fetchBoostAvailableFor(request: GameBoostAvailableFetchingRequest) =
            Observable.just(answer(request.packageName))

        override fun fetchTournamentCollection(params: PlatformTournamentCollectionFetchingRequest): Flow<Result<List<GameData>>> =
            emptyFlow()

        override fun fetchBoostAvailable(): Observable<Result<List<GameBoostAvailableData>>> = Observable.empty()
    }

    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun execute(answer: (String) -> Result<GameBoostAvailableData>) =
        GameBoostAvailableUseCaseImpl(Repository(answer)).execute(
            GameBoostAvailableFetchingRequest("com.example.game"),
            { events += "loading $it" },
            { events += "result ${(it as Result.Success).data.packageName}" },
            { events += "message $it" },
            { events += "error ${it.message}" }
        )

    @Test
    fun aFoundGameReachesOnResultBetweenTheLoadingStates() {
        execute { Result.Success(GameBoostAvailableData("Game", "", "", "", it, GameBoostAvailableType.GAME)) }

        assertEquals(listOf("loading true", "loading false", "result com.example.game"), events)
    }

    @Test
    fun aServerRefusalGoesToOnMessageAndAFailureToOnError() {
        execute { Result.Error("not boostable") }
        execute { Result.Failure(IllegalStateException("offline")) }

        assertEquals(
            listOf("loading true", "loading false", "message not boostable", "loading true", "loading false", "error offline"),
            events
        )
    }
}
