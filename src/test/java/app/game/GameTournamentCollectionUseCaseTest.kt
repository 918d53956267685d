package app.game

import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import game.repository.GameRepository2
import id.co.obrolia.domain.model.entity.authentication.token.AuthenticationTokenData
import id.co.obrolia.domain.model.entity.bracket.bracket.BracketTypeData
import id.co.obrolia.domain.model.entity.game.boost.GameBoostAvailableData
import id.co.obrolia.domain.model.entity.game.game.GameData
import id.co.obrolia.domain.model.entity.platform.PlatformData
import id.co.obrolia.domain.model.request.game.boost.GameBoostAvailableFetchingRequest
import id.co.obrolia.domain.model.request.game.tournament.GameTournamentCollectionFetchingRequest
import id.co.obrolia.domain.model.request.platform.tournament.PlatformTournamentCollectionFetchingRequest
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameTournamentCollectionUseCaseTest {

    /** Answers every tournament collection request with the given games. */
    private class Repository(val games: List<GameData>) : GameRepository2 {
        override fun fetchBoostAvailableFor(request: GameBoostAvailableFetchingRequest): Observable<Result<GameBoostAvailableData>> =
            Observable.empty()

        override fun fetchTournamentCollection(params: PlatformTournamentCollectionFetchingRequest): Flow<Result<List<GameData>>> =
            flowOf(Result.Success(games))

        override fun fetchBoostAvailable(): Observable<Result<List<GameBoostAvailableData>>> = Observable.empty()
    }

    private object Token : AuthenticationTokenFetcher {
        override fun build(): Result<AuthenticationTokenData> = Result.Success(AuthenticationTokenData("access", "refresh", "id", 3600))
    }

    private fun game(name: String) =
        GameData("", "", "", name, name, PlatformData("p1", "Mobile"), BracketTypeData(true, true, false, false))

    private fun GameTournamentCollectionUseCaseImpl.names(keyword: String) = runBlocking {
        (execute(GameTournamentCollectionFetchingRequest(keyword = keyword)).first() as Result.Success).data.map { it.name }
    }

    @Test
    fun theFirstSearchFindsNamesInAnotherLetterCaseAsTheCachedOneDoes() {
        val useCase = GameTournamentCollectionUseCaseImpl(Repository(listOf(game("Mobile Cup"), game("Arena"))), Token, Dispatchers.Unconfined)

        assertEquals(listOf("Mobile Cup"), useCase.names("cup"))
        assertEquals(listOf("Mobile Cup"), useCase.names("cup"))
    }
}
