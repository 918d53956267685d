/*
 * Builds the booster game list from three streams: available boost games, installed apps and the
 * current acceleration status. Whenever any of them emits, combineLatest merges their latest
 * results into BoosterGameData items flagged as installed and accelerated. Each merged result then
 * goes through an eligibility step, which may query the eligible-game interactor and set
 * isEligible on the items. A failure in the game list or the installed-app list fails the whole
 * result. A failed status or eligibility lookup only leaves those flags unset.
 */
package app.booster2

import app.config.AppInstalledConfigSource
import app.game.GameBoostAvailableStream
import id.co.obrolia.domain.model.entity.booster.game.BoosterGameData
import id.co.obrolia.domain.model.entity.booster.status.BoosterAccelerationStatusData
import id.co.obrolia.domain.model.entity.config.app.AppConfigAppInstalledData
import id.co.obrolia.domain.model.entity.game.boost.GameBoostAvailableData
import id.co.obrolia.domain.model.request.booster.game.BoosterGameCollectionFetchingRequest
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import app.result.Result
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BoosterGameCollectionInteractor @Inject constructor(
    private val getGameBoostAvailableCollectionUseCase: GameBoostAvailableStream,
    private val getAppConfigAppInstalledCollectionUseCase: AppInstalledConfigSource,
    private val getBoosterAccelerationStatusUseCase: BoosterAccelerationStatusObserver,
    private val getBoosterGameEligibleCollectionUseCase: BoosterGameEligibleCollectionInteractor
) : BoosterGameCollectionFetcher {

    /**
     * Set only by the inherited execute.
     */
    override var disposable: Disposable? = null

    // An available boost game is installed when its package is in the installed-app list; the one
    // matching the current acceleration status is flagged as accelerated.
    private fun combineBoosterGameResults(
        gameBoostCollectionResult: Result<List<GameBoostAvailableData>>,
        appInstalledCollectionResult: Result<*>,
        boosterAccelerationStatusResult: Result<BoosterAccelerationStatusData>
    ): Result<List<BoosterGameData>> {
        // A Failure or Error in the game list is forwarded even when the other two sources
        // succeeded, so it takes priority over them.
        return when (gameBoostCollectionResult) {
            is Result.Failure ->
                Result.Failure(gameBoostCollectionResult.exception)

            is Result.Error ->
                Result.Error(gameBoostCollectionResult.message)

            is Result.Success -> {
                // An empty game list gives an empty Success without looking at the installed-app
                // result, so a failure there is not reported in this case.
                if (gameBoostCollectionResult.data.isEmpty()) {
                    Result.Success(emptyList())
                } else when (appInstalledCollectionResult) {
                    is Result.Failure ->
                        Result.Failure(appInstalledCollectionResult.exception)

                    is Result.Error ->
                        Result.Error(appInstalledCollectionResult.message)

                    is Result.Success -> {
                        val gamesBoost = gameBoostCollectionResult.data
                        // The installed-app result is untyped, so its data is cast to List<*> and
                        // each element is type-checked inside any; elements of any other type
                        // never count as a match.
                        val applications = appInstalledCollectionResult.data as List<*>
                        Result.Success(gamesBoost.map { game ->
                            val boosterGame = BoosterGameData()
                            boosterGame.game = game
                            // For example, a game with package "a.b" is installed only if some
                            // installed entry has packageName "a.b"; this scans the whole app list
                            // once per game.
                            boosterGame.isInstalled = applications.any {
                                it is AppConfigAppInstalledData && it.packageName == game.packageName
                            }
                            // A failed status marks no game accelerated and does not fail the
                            // list. On success, every game whose package equals the status package
                            // is flagged, so duplicates would all be flagged.
                            boosterGame.isAccelerated = when (boosterAccelerationStatusResult) {
                                is Result.Failure, is Result.Error -> false
                                is Result.Success ->
                                    boosterAccelerationStatusResult.data.getPackageName() == game.packageName
                            }
                            boosterGame
                        })
                    }
                }
            }
        }
    }

    // Flags the games that appear in the eligible collection, when an eligibility request is given.
    private fun fetchBoosterGameEligibility(
        param: BoosterGameCollectionFetchingRequest,
        interactor: BoosterGameCollectionInteractor,
        boosterGameCollectionConcat: Result<List<BoosterGameData>>
    ): Flowable<Result<List<BoosterGameData>>> {
        // Failures and empty lists from the merge step pass through unchanged as a single
        // emission.
        return when (boosterGameCollectionConcat) {
            is Result.Failure ->
                Flowable.just(boosterGameCollectionConcat)

            is Result.Error ->
                Flowable.just(boosterGameCollectionConcat)

            is Result.Success -> {
                if (boosterGameCollectionConcat.data.isEmpty()) {
                    Flowable.just(boosterGameCollectionConcat)
                } else if (param.toEligibleRequest() == null) {
                    Flowable.just(boosterGameCollectionConcat)
                } else
                    interactor.getBoosterGameEligibleCollectionUseCase
                        .buildObservable(param.toEligibleRequest()!!)
                        .flatMap { boosterGameEligibleResult ->
                            when (boosterGameEligibleResult) {
                                is Result.Failure, is Result.Error ->
                                    Flowable.just(boosterGameCollectionConcat)

                                is Result.Success -> {
                                    // The eligible collection's elements are only read through
                                    // packageName here.
                                    val boosterGameEligibleCollection =
                                        boosterGameEligibleResult.data
                                    // An empty eligible collection is treated like a failure: the
                                    // list is emitted with its flags untouched.
                                    if (boosterGameEligibleCollection.isEmpty())
                                        Flowable.just(boosterGameCollectionConcat)
                                    else
                                        Flowable.just(boosterGameCollectionConcat.data)
                                            .concatMapIterable { boosterGameCollectionConcatMapIterable ->
                                                boosterGameCollectionConcatMapIterable
                                            }
                                            .map { boosterGameDataMap ->
                                                val isEligible =
                                                    boosterGameEligibleCollection.any {
                                                        // A game with a null game field has a null package,
                                                        // so it matches only eligible entries whose
                                                        // packageName is also null.
                                                        it.packageName == boosterGameDataMap.game?.packageName
                                                    }
                                                boosterGameDataMap.isEligible = isEligible
                                                return@map boosterGameDataMap
                                            }
                                            .toList()
                                            .map { boosterGameCollectionMap ->
                                                Result.Success(boosterGameCollectionMap)
                                            }
                                            .toFlowable()
                                }
                            }
                        }
            }
        }
    }

    /**
     * combineLatest emits nothing until each of the three sources has emitted at least once. The
     * flatMap below merges the inner streams and does not cancel them, so lists built from earlier
     * combinations can still emit after newer ones.
     */
    override fun buildObservable(param: BoosterGameCollectionFetchingRequest): Flowable<Result<List<BoosterGameData>>> =
        Flowable.combineLatest(
            getGameBoostAvailableCollectionUseCase.build(),
            getAppConfigAppInstalledCollectionUseCase.build(),
            getBoosterAccelerationStatusUseCase.build()
        ) { gameBoostCollectionResult, appInstalledCollectionResult, boosterAccelerationStatusResult ->
            combineBoosterGameResults(
                gameBoostCollectionResult,
                appInstalledCollectionResult,
                boosterAccelerationStatusResult
            )
        }
            .flatMap { boosterGameCollectionConcat ->
                fetchBoosterGameEligibility(param, this, boosterGameCollectionConcat)
            }

}
