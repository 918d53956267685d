/*
 * Looks up a provider regex for a prefix key. The key's regex property becomes the request key,
 * and the repository flow runs on the injected dispatcher.
 */
package app.content2

import id.co.obrolia.constants.PrefixProviderKey
import id.co.obrolia.domain.model.request.content.ProviderRegexFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import content.ContentRepository
import app.result.Result

class PrefixRegexUseCaseImpl @Inject constructor(
    private val contentRepository: ContentRepository,
    private val dispatcher: CoroutineDispatcher
) : PrefixRegexUseCase {
    override var job: Job? = null
    override fun execute(param: PrefixProviderKey): Flow<Result<String?>> {
        // The result is passed through unchanged, and a null string inside Success is left for the
        // caller to handle.
        return contentRepository.fetchProviderRegex(
            ProviderRegexFetchingRequest(key = param.regex)
        ).flowOn(dispatcher)
    }
}
