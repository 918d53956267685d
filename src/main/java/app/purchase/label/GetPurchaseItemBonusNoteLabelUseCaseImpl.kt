/*
 * Builds a flow of bonus-note label data for a purchase. It first asks a config use case whether
 * the bonus note is visible for the request's brand. Only a Success(true) answer leads on to
 * fetching label text by a fixed key. Every value this flow emits is a Success: failures and
 * exceptions from either upstream flow decide only whether isShown is true and whether label text
 * is attached, so callers never have to handle an error branch. The whole chain runs upstream on
 * the injected dispatcher.
 */
package app.purchase.label

import app.config.BonusNoteFetchUseCase
import app.result.Result
import id.co.obrolia.domain.model.entity.purchase.PurchasePrepaidLabelData
import id.co.obrolia.domain.model.request.config.purchase.prepaid_note.AppConfigPurchaseItemBonusNoteFetchRequest
import id.co.obrolia.domain.model.request.label.LabelRequest
import id.co.obrolia.domain.model.request.purchase.PurchasePrepaidLabelRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import ralsalix.LabelUseCase
import timber.log.Timber

class GetPurchaseItemBonusNoteLabelUseCaseImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val getAppConfigPurchaseItemBonusNoteVisibilityUseCase: BonusNoteFetchUseCase,
    private val getLabelUseCase: LabelUseCase
) : PurchasePrepaidLabelFetcher {

    override var job: Job? = null

    /**
     * flatMapLatest cancels the inner flow built for an earlier visibility value when a new one
     * arrives, so a stale label fetch cannot emit after the config changes.
     */
    override fun execute(param: PurchasePrepaidLabelRequest): Flow<Result<PurchasePrepaidLabelData>> {
        return getAppConfigPurchaseItemBonusNoteVisibilityUseCase.execute(
            AppConfigPurchaseItemBonusNoteFetchRequest(param.brand)
        )
            .catch { e ->
                Timber.w(e)
                // Turning a thrown exception into Result.Failure lets the flatMapLatest below
                // treat a crash like a reported failure and emit isShown = false, instead of
                // ending the flow with the exception.
                emit(Result.Failure(Exception(e)))
            }
            .flatMapLatest<Result<Boolean>, Result<PurchasePrepaidLabelData>> { result ->
                when (result) {
                    is Result.Failure -> {
                        // A config Failure is treated as "not visible", so the note stays hidden
                        // rather than an error reaching the caller.
                        flow {
                            emit(
                                Result.Success(
                                    PurchasePrepaidLabelData(
                                        isShown = false
                                    )
                                )
                            )
                        }
                    }
                    is Result.Error -> {
                        // Error is handled the same way as Failure, with the note hidden.
                        flow {
                            emit(
                                Result.Success(
                                    PurchasePrepaidLabelData(
                                        isShown = false
                                    )
                                )
                            )
                        }
                    }
                    is Result.Success -> {
                        // result.data is the visibility flag. True starts the label fetch, and
                        // false falls through to the hidden result at the return below.
                        if (result.data) {
                            return@flatMapLatest getLabelUseCase.execute(
                                LabelRequest(
                                    "purchase_confirmation_label_item_bonus_note"
                                )
                            )
                                .catch { cause ->
                                    Timber.w(cause)
                                    // Label-fetch exceptions become Failure here, so the else
                                    // branch below still emits isShown = true, only without text.
                                    emit(Result.Failure(Exception(cause)))
                                }
                                .flatMapLatest { labelResult ->
                                    flow {
                                        // For example, Success with a label sets both isShown =
                                        // true and label. A Failure or Error still emits isShown =
                                        // true but leaves label unassigned.
                                        if (labelResult is Result.Success) {
                                            val data = PurchasePrepaidLabelData(
                                                isShown = true
                                            )
                                            data.label = labelResult.data
                                            emit(
                                                Result.Success(data)
                                            )
                                        } else {
                                            emit(
                                                Result.Success(
                                                    PurchasePrepaidLabelData(
                                                        isShown = true
                                                    )
                                                )
                                            )
                                        }
                                    }
                                }
                        }
                        // Reached only when the visibility flag is false, because the true case
                        // returns early above.
                        return@flatMapLatest flow {
                            emit(
                                Result.Success(
                                    PurchasePrepaidLabelData(
                                        isShown = false
                                    )
                                )
                            )
                        }
                    }
                }
            }
            .flowOn(dispatcher)
    }
}
