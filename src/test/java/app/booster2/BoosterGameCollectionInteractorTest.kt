package app.booster2

import app.config.AppInstalledConfigSource
import app.game.GameBoostAvailableStream
import app.result.Result
import id.co.obrolia.domain.constant.game.GameBoostAvailableType
import id.co.obrolia.domain.model.entity.booster.game.BoosterGameData
import id.co.obrolia.domain.model.entity.booster.game.BoosterGameEligibleData
import id.co.obrolia.domain.model.entity.booster.status.BoosterAccelerationStatusData
import id.co.obrolia.domain.model.entity.config.app.AppConfigAppInstalledData
import id.co.obrolia.domain.model.entity.game.boost.GameBoostAvailableData
import id.co.obrolia.domain.model.request.booster.game.BoosterGameCollectionFetchingRequest
import id.co.obrolia.domain.model.request.booster.game.BoosterGameEligibleCollectionFetchingRequest
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BoosterGameCollectionInteractorTest {

    private fun game(packageName: String) =
        GameBoostAvailableData("Game $packageName", "", "", "", packageName, GameBoostAvailableType.GAME)

    private class Games(val result: Result<List<GameBoostAvailableData>>) : GameBoostAvailableStream {
        override var disposable: Disposable? = null
        override fun build() = Flowable.just(result)
    }

    private class Installed(val packages: List<String>) : AppInstalledConfigSource {
        override var disposable: Disposable? = null
        override fun build() = Flowable.just<Result<List<AppConfigAppInstalledData?>>>(
            Result.Success(packages.map { AppConfigAppInstalledData(it) })
        )
    }

    private class Status(val packageName: String?) : BoosterAccelerationStatusObserver {
        override var disposable: Disposable? = null
        override fun build() = Flowable.just<Result<BoosterAccelerationStatusData>>(
            Result.Success(BoosterAccelerationStatusData(packageName != null, packageName))
        )
    }

    private class Eligible(val packages: List<String>) : BoosterGameEligibleCollectionInteractor {
        override var disposable: Disposable? = null
        var asked: String? = null
        override fun buildObservable(param: BoosterGameEligibleCollectionFetchingRequest): Flowable<Result<List<BoosterGameEligibleData>>> {
            asked = param.toString()
            return Flowable.just(Result.Success(packages.map { BoosterGameEligibleData(it) }))
        }
    }

    private fun run(
        games: Result<List<GameBoostAvailableData>>, eligible: Eligible, phone: String?,
        installed: List<String> = listOf("p1", "p2")
    ) =
        BoosterGameCollectionInteractor(Games(games), Installed(installed), Status("p1"), eligible)
            .buildObservable(BoosterGameCollectionFetchingRequest(phone))
            .blockingFirst()

    @Test
    fun flagsTheAcceleratedAndTheEligibleGames() {
        val result = run(Result.Success(listOf(game("p1"), game("p2"))), Eligible(listOf("p2")), "0811")

        val list = (result as Result.Success<List<BoosterGameData>>).data
        assertEquals(listOf("p1", "p2"), list.map { it.game?.packageName })
        assertTrue(list.all { it.isInstalled })
        assertEquals(listOf(true, false), list.map { it.isAccelerated })
        assertEquals(listOf(false, true), list.map { it.isEligible })
    }

    @Test
    fun aGameWhoseAppIsNotOnThePhoneIsNotInstalled() {
        val result = run(Result.Success(listOf(game("p1"), game("p2"))), Eligible(emptyList()), null, listOf("p2", "other"))

        assertEquals(listOf(false, true), (result as Result.Success<List<BoosterGameData>>).data.map { it.isInstalled })
    }

    @Test
    fun withoutPhoneNumberNoEligibilityIsAsked() {
        val eligible = Eligible(listOf("p1"))
        val result = run(Result.Success(listOf(game("p1"))), eligible, null)

        assertEquals(null, eligible.asked)
        assertFalse((result as Result.Success<List<BoosterGameData>>).data.single().isEligible)
    }

    @Test
    fun anErrorFromTheGameListWins() {
        val result = run(Result.Error("down"), Eligible(emptyList()), "0811")

        assertEquals(Result.Error("down"), result)
    }
}
