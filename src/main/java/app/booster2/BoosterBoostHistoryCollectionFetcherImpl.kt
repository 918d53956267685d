/*
 * Builds a boost history list by joining ping records with the games available for boosting,
 * matched by package name. buildObservable fetches ping records, and each emission goes through
 * mapPingRecordResult. That method passes failures and errors on; for a non-empty list it fetches
 * the available games and hands both lists to mapGameBoostAvailability. That step keeps only the
 * records that have a matching game and pairs each with it. An empty list at either stage gives an
 * empty Success and skips the rest.
 */
package app.booster2

import app.game.GameBoostAvailableStream
import app.result.Result
import id.co.obrolia.domain.model.entity.booster.history.BoosterBoostHistoryData
import id.co.obrolia.domain.model.entity.booster.ping_record.BoosterPingRecordData
import id.co.obrolia.domain.model.entity.game.boost.GameBoostAvailableData
import id.co.obrolia.domain.model.request.booster.history.BoosterBoostHistoryCollectionFetchingRequest
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.disposables.Disposable

@Singleton
class BoosterBoostHistoryCollectionFetcherImpl @Inject internal constructor(
    getBoosterPingRecordCollectionUseCase: BoosterPingRecordCollectionUseCase,
    getGameBoostAvailableCollectionUseCase: GameBoostAvailableStream
) : BoosterBoostHistoryCollectionUseCase {

    private val pingRecordCollectionUseCase: BoosterPingRecordCollectionUseCase = getBoosterPingRecordCollectionUseCase
    private val gameBoostAvailableCollectionUseCase = getGameBoostAvailableCollectionUseCase
    override var disposable: Disposable? = null

    /**
     * The history request is converted into a ping record request. Because flatMap is used, every
     * ping-record emission starts its own game lookup, and all resulting emissions are merged into
     * one stream.
     */
    override fun buildObservable(param: BoosterBoostHistoryCollectionFetchingRequest): Flowable<Result<List<BoosterBoostHistoryData>>> {
        return pingRecordCollectionUseCase
            .buildObservable(param = param.toPingRecordRequest())
            .flatMap {
                mapPingRecordResult(it)
            }
    }

    private fun mapPingRecordResult(boosterPingRecordResult: Result<List<BoosterPingRecordData>>):
            Flowable<Result<List<BoosterBoostHistoryData>>> {
        // Failure keeps its exception and Error keeps its message; both are rebuilt so the type
        // parameter becomes the history list.
        return when (boosterPingRecordResult) {
            is Result.Failure -> {
                Flowable
                    .just(Result.Failure(boosterPingRecordResult.exception))
            }
            is Result.Error -> Flowable
                .just(Result.Error(boosterPingRecordResult.message))

            is Result.Success -> {
                // With no ping records there is nothing to join, so the game stream is never
                // built.
                if (boosterPingRecordResult.data.isEmpty()) {
                    Flowable
                        .just(Result.Success(emptyList()))

                } else {
                    val list = boosterPingRecordResult.data

                    gameBoostAvailableCollectionUseCase
                        .build()
                        .flatMap {
                            mapGameBoostAvailability(list, it)
                        }
                }
            }
        }
    }

    private fun mapGameBoostAvailability(
        pingRecordList: List<BoosterPingRecordData>,
        gameBoostAvailabilityResult: Result<List<GameBoostAvailableData>>
    ): Flowable<Result<List<BoosterBoostHistoryData>>> {
        // Game lookup failures and errors are passed on the same way as ping record ones, so
        // either source can end the history with a non-Success result.
        return when (gameBoostAvailabilityResult) {
            is Result.Failure -> {
                Flowable
                    .just(Result.Failure(gameBoostAvailabilityResult.exception))
            }
            is Result.Error -> Flowable
                .just(Result.Error(gameBoostAvailabilityResult.message))

            is Result.Success -> {
                // With no available games no record can match, so the result is an empty Success
                // rather than an error.
                if (gameBoostAvailabilityResult.data.isEmpty()) {
                    Flowable
                        .just(Result.Success(emptyList()))
                } else {
                    val gameList = gameBoostAvailabilityResult.data
                    // Records are emitted one by one, those without a game are dropped, the rest
                    // are paired, and toList gathers them into one Success list in the original
                    // order. For example, records for packages a, b, c with games for a and c give
                    // two entries.
                    Flowable
                        .just(pingRecordList)
                        .concatMapIterable { pingRecordListConcat -> pingRecordListConcat }
                        .filter { hasMatchingGame(gameList, it) }
                        .map {
                            findMatchingGameBoost(gameList, it)
                        }
                        .toList()
                        .map {
                            wrapCollectionResult(it)
                        }
                        .toFlowable()
                }
            }
        }
    }

    private fun hasMatchingGame(
        gameList: List<GameBoostAvailableData>,
        filterData: BoosterPingRecordData
    ): Boolean {
        return gameList
            .any {
                it.packageName == filterData.packageName
            }
    }

    /**
     * Only called after hasMatchingGame passed for the same list, so the throw below is not
     * reached from mapGameBoostAvailability. If two games share a package name, the first in list
     * order wins.
     */
    private fun findMatchingGameBoost(
        gameList: List<GameBoostAvailableData>,
        pingRecordMap: BoosterPingRecordData
    ): BoosterBoostHistoryData {
        val data = BoosterBoostHistoryData(pingRecord = pingRecordMap)
        for (data1 in gameList) {
            if (data1.packageName == pingRecordMap.packageName) {
                data.game = data1
                return data
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    private fun wrapCollectionResult(result: List<BoosterBoostHistoryData>)
            : Result<List<BoosterBoostHistoryData>> {
        return Result
            .Success(data = result)
    }
}
