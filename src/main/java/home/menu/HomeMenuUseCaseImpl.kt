/*
 * Builds a home menu request for the fixed content key "superapp_menu_mobile" and sets its
 * translation to the app language. It then returns the repository's flow, moved onto the injected
 * dispatcher. Any exception thrown while reading the language or obtaining the flow is caught and
 * replaced by a flow that throws it. The failure therefore reaches collectors rather than escaping
 * from build(). execute and cancel only delegate to the UseCaseFlow defaults.
 */
package home.menu

import app.result.Result
import app.config.LanguageCodeUseCase
import id.co.obrolia.domain.model.entity.home_menu.HomeMenuData
import id.co.obrolia.domain.model.request.content.ContentFetchingRequest
import content.ContentRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class HomeMenuUseCaseImpl @Inject constructor(
    private val repository: ContentRepository,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase,
    private val dispatcher: CoroutineDispatcher,
) : HomeMenuUseCase {
    override var job: Job? = null

    override fun build(): Flow<Result<List<HomeMenuData>>> {
        return try {
            val param = ContentFetchingRequest("superapp_menu_mobile")
            // Any non-success language result, whatever its cause, falls back to "en".
            param.translation = when (val translate = getAppLanguageDiscoverUseCase.build()) {
                is Result.Success -> translate.data
                else -> "en"
            }
            repository.fetchHomeMenu(param).flowOn(dispatcher)
        } catch (exception: Exception) {
            // Rethrowing inside the flow builder delays the error until the flow is collected, and
            // then it runs on the same dispatcher as the success path.
            flow<Result<List<HomeMenuData>>> {
                throw exception
            }.flowOn(dispatcher)
        }
    }

    override fun execute(
        scope: CoroutineScope,
        onLoading: ((Boolean) -> Unit)?,
        onSuccess: ((Result<List<HomeMenuData>>) -> Unit)?,
        onNext: ((String) -> Unit)?,
        onError: ((Throwable) -> Unit)?,
    ) {
        super.execute(
            scope,
            onLoading,
            onSuccess,
            onNext,
            onError
        )
    }

    override fun cancel() {
        super.cancel()
    }
}
