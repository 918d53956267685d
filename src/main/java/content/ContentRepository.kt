package content

import id.co.obrolia.domain.model.entity.content.booster.ContentBoosterFooterData
import id.co.obrolia.domain.model.entity.content.bqsv.BqsvInformationData
import id.co.obrolia.domain.model.entity.home_menu.HomeMenuData
import id.co.obrolia.domain.model.request.content.ContentFetchingRequest
import id.co.obrolia.domain.model.request.content.ProviderRegexFetchingRequest
import io.reactivex.e_2
import kotlinx.coroutines.flow.Flow
import result.Result

/**
 * Each fetch wraps its data in Result. Only the booster footer data is nullable.
 */
interface ContentRepository {

    fun fetchProviderRegex(
        request: ProviderRegexFetchingRequest
    ): Flow<Result<String>>

    /**
     * Unlike the other fetches, this one returns e_2 rather than a Flow.
     */
    fun fetchBoosterFooter(
        request: ContentFetchingRequest
    ): e_2<Result<ContentBoosterFooterData?>>

    fun fetchBqsvInformation(
        request: ContentFetchingRequest
    ): Flow<Result<List<BqsvInformationData>>>

    fun fetchHomeMenu(
        request: ContentFetchingRequest
    ): Flow<Result<List<HomeMenuData>>>
}
