package ralsalix

import app.config.LanguageCodeUseCase
import app.result.Result
import id.co.obrolia.domain.model.request.label.LabelRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import label.LabelRepository

class LabelUseCaseImpl @Inject constructor(
        private val dispatcher: CoroutineDispatcher,
        private val repository: LabelRepository,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase
) : LabelUseCase {

    override var job: Job? = null

    override fun execute(param: LabelRequest): Flow<Result<String>> {
        return repository
                .fetchLabels(
                        param.apply {
                            translation =
                                getAppLanguageDiscoverUseCase
                                    .build()
                                    .run { (this as? Result.Success)?.data ?: "en" }
                        }
                )
                .flowOn(dispatcher)
    }
}
