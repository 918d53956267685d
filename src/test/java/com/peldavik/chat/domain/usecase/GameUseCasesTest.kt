package com.peldavik.chat.domain.usecase

import com.google.gson.Gson
import com.peldavik.chat.data.payload.api.game.GamesResponse
import com.peldavik.chat.data.payload.api.game.RegionsResponse
import com.peldavik.chat.data.payload.contracts.CreateCustomGameRequestInterface
import com.peldavik.chat.data.payload.contracts.CreateCustomGameResponseInterface
import com.peldavik.chat.data.payload.contracts.GetGamesResponseInterface
import com.peldavik.chat.data.payload.contracts.GetRegionsResponseInterface
import com.peldavik.chat.data.persistences.contracts.GamePersistenceInterface
import com.peldavik.chat.data.persistences.mappers.GameDataMapper
import com.peldavik.chat.data.persistences.repositories.GameRepository
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.Region
import com.peldavik.chat.domain.usecase.game.GetGamesUseCase
import com.peldavik.chat.domain.usecase.game.region.GetRegionsUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test

class GameUseCasesTest {

    private val now = object : ThreadExecutor, PostThreadExecutor {
        override fun execute(): Scheduler = Schedulers.trampoline()
    }

    private class Last<T : Any> : DisposableObserver<T>() {
        var value: T? = null
        override fun onNext(t: T) { value = t }
        override fun onError(e: Throwable) = throw AssertionError(e)
        override fun onComplete() {}
    }

    private class Server(
        val games: GetGamesResponseInterface? = null,
        val regions: GetRegionsResponseInterface? = null
    ) : GamePersistenceInterface {
        var query: Map<String, String>? = null
        override fun getGames(params: Map<String, String>): Observable<out GetGamesResponseInterface> {
            query = params
            return Observable.just(games!!)
        }
        override fun getRegions(params: Map<String, String>): Observable<out GetRegionsResponseInterface> =
            Observable.just(regions!!)
        override fun getTopGames(params: Map<String, String>): Observable<out GetGamesResponseInterface> =
            throw UnsupportedOperationException()
        override fun createCustomGame(request: CreateCustomGameRequestInterface): Observable<out CreateCustomGameResponseInterface> =
            throw UnsupportedOperationException()
    }

    private val gamesJson = """
        {"data":{"data":[{"id":4,"name":"Arena","logo":"l.png","isHighlight":0,"image":"i.png",
          "squareImage":"s.png","imageThumbnail":"t.png","banner":"b.png",
          "cardPopularGameRoomDiscovery":"card.png","totalVAS":0,"slug":"arena","total":9,
          "platforms":{"data":[{"id":1,"name":"Android"},{"id":2,"name":"iOS"}]},
          "genre":{},"type":{}}]}}
    """

    @Test
    fun gamesListTurnsTheServerListIntoGamesWithTheirPlatforms() {
        val server = Server(games = Gson().fromJson(gamesJson, GamesResponse::class.java))
        val observer = Last<List<Game>>()

        GetGamesUseCase(GameRepository(server, GameDataMapper()), CompositeDisposable(), now, now)
            .execute(observer, mapOf("page" to "1"))

        val game = observer.value!!.single()
        assertEquals(mapOf("page" to "1"), server.query)
        assertEquals(4L, game.id)
        assertEquals("Arena", game.title)
        assertEquals(9, game.totalRooms)
        assertEquals(listOf("Android", "iOS"), game.platforms.map { it.title })
        // In lists the banner is the popular-game card, and the other pictures keep their roles.
        assertEquals("card.png", game.image?.banner)
        assertEquals("s.png", game.image?.square)
        assertEquals("t.png", game.image?.thumbnail)
    }

    @Test
    fun anUnknownGamesResponseGivesAnEmptyList() {
        val unknown = object : GetGamesResponseInterface {}
        val observer = Last<List<Game>>()

        GetGamesUseCase(GameRepository(Server(games = unknown), GameDataMapper()), CompositeDisposable(), now, now)
            .execute(observer, emptyMap())

        assertEquals(emptyList<Game>(), observer.value)
    }

    @Test
    fun regionsKeepTheirIdsAndNames() {
        val regions = Gson().fromJson(
            """{"data":[{"id":3,"name":"Jakarta"},{"id":5,"name":"Bandung"}],"pagination":{}}""",
            RegionsResponse::class.java
        )
        val observer = Last<List<Region>>()

        GetRegionsUseCase(GameRepository(Server(regions = regions), GameDataMapper()), CompositeDisposable(), now, now)
            .execute(observer, emptyMap())

        assertEquals(listOf(Region(3, "Jakarta"), Region(5, "Bandung")), observer.value)
    }
}
