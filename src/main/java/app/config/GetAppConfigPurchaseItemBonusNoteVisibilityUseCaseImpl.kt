/*
 * Turns the repository's purchase bonus note stream into a stream of visibility flags that never
 * carries a failure, so collectors only ever see a successful true or false. Because flowOn comes
 * after the mapping, both the repository work and the mapping run on the injected dispatcher.
 */
package app.config

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import app.config2.AppConfigRepository
import app.result.Result
import id.co.obrolia.domain.model.request.config.purchase.prepaid_note.AppConfigPurchaseItemBonusNoteFetchRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetAppConfigPurchaseItemBonusNoteVisibilityUseCaseImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val repository: AppConfigRepository
) : BonusNoteFetchUseCase {

    /**
     * Starts as null and is never assigned in this class.
     */
    override var job: Job? = null

    override fun execute(param: AppConfigPurchaseItemBonusNoteFetchRequest): Flow<Result<Boolean>> {
        return repository.fetchPurchaseBonusNote(param)
            .flatMapLatest { result ->
                // Failure and error results fall back to a successful false
                when (result) {
                    is Result.Success -> flow { emit(result) }
                    is Result.Failure -> flow { emit(Result.Success(false)) }
                    is Result.Error -> flow { emit(Result.Success(false)) }
                }
            }
            .flowOn(dispatcher)
    }

}
