/*
 * Resolves the language code and, only on success, fetches the "booster_footer" page content in
 * that language. It converts the repository's Rx stream into a Flowable. Error and Failure from
 * the lookup are each re-emitted as a single-item Flowable, and the repository is never called.
 * Being a Singleton, one instance and its disposable field are shared by all injectors.
 */
package app.content2

import app.config.LanguageCodeUseCase
import id.co.obrolia.domain.model.entity.content.booster.ContentBoosterFooterData
import id.co.obrolia.domain.model.request.content.ContentFetchingRequest
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton
import content.ContentRepository
import app.result.Result

@Singleton
class ContentBoosterFooterUseCaseImpl @Inject constructor(
    private val contentRepository: ContentRepository,
    private val appLanguageDiscoverUseCase: LanguageCodeUseCase
) : ContentBoosterFooterUseCase {
    override var disposable: Disposable? = null

    override fun build(): Flowable<Result<ContentBoosterFooterData>> {
        // The when expression covers Error, Failure and Success, and build() returns whichever
        // branch matches.
        return when (val result = appLanguageDiscoverUseCase.build()) {
            is Result.Error -> Flowable.just(Result.Error(result.message))
            is Result.Failure -> Flowable.just(Result.Failure(result.exception))
            is Result.Success -> {
                val contentFetchingRequest = ContentFetchingRequest(
                    pageName = "booster_footer"
                )
                contentFetchingRequest.translation = result.data
                // BUFFER keeps every upstream emission queued when the subscriber requests fewer
                // items than arrive.
                contentRepository.fetchBoosterFooter(contentFetchingRequest).toFlowable(BackpressureStrategy.BUFFER) as Flowable<Result<ContentBoosterFooterData>>
            }
        }
    }
}
