/*
 * Builds the content request for the "bqsv_information" key on the "top_up" page and tags it with
 * the current language code. It returns the repository's flow, moved onto the injected dispatcher.
 * The language lookup runs synchronously inside build(), before any collector subscribes.
 */
package app.content2

import app.config.LanguageCodeUseCase
import id.co.obrolia.domain.model.entity.content.bqsv.BqsvInformationData
import id.co.obrolia.domain.model.request.content.ContentFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import content.ContentRepository
import app.result.Result

class BqsvInformationUseCaseImpl @Inject constructor(
    private val contentRepository: ContentRepository,
    private val appLanguageDiscoverUseCase: LanguageCodeUseCase,
    private val dispatcher: CoroutineDispatcher
) : BqsvInformationUseCase {
    /**
     * Declared by the flow use-case interface and never assigned in this class.
     */
    override var job: Job? = null
    override fun build(): Flow<Result<List<BqsvInformationData?>?>> {
        return try {
            val contentFetchingRequest = ContentFetchingRequest(
                pageName = "top_up",
                key = "bqsv_information"
            )
            // Falls back to English when the app language is not available
            var lang = "en"
            val result = appLanguageDiscoverUseCase.build()
            // Error or Failure from the language lookup is ignored and "en" is kept, so the fetch
            // still proceeds.
            if (result is Result.Success) {
                lang = result.data
            }
            // Must be set before the repository call, because the request object is passed at that
            // point.
            contentFetchingRequest.translation = lang
            // flowOn moves the repository's upstream work onto the injected dispatcher; the
            // collector's context is unchanged.
            contentRepository.fetchBqsvInformation(contentFetchingRequest).flowOn(dispatcher)
        } catch (e: Exception) {
            // Rethrow the failure inside the flow so collectors receive it
            flow<Nothing> { throw e }.flowOn(dispatcher)
        }
    }
}
