/*
 * Declares content fetches that wrap their results in Result: provider regex text, booster footer,
 * BQSV information and home menu. Three of the four return coroutine Flows; the footer's Result
 * may carry null.
 */
package content

import id.co.obrolia.domain.model.entity.content.booster.ContentBoosterFooterData
import id.co.obrolia.domain.model.entity.content.bqsv.BqsvInformationData
import id.co.obrolia.domain.model.entity.home_menu.HomeMenuData
import id.co.obrolia.domain.model.request.content.ContentFetchingRequest
import id.co.obrolia.domain.model.request.content.ProviderRegexFetchingRequest
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import app.result.Result

interface ContentRepository {

    /**
     * Takes its own request type; the other three fetches share ContentFetchingRequest.
     */
    fun fetchProviderRegex(
        request: ProviderRegexFetchingRequest
    ): Flow<Result<String>>

    /**
     * Unlike the other fetches, this one returns an Observable rather than a Flow.
     */
    fun fetchBoosterFooter(
        request: ContentFetchingRequest
    ): Observable<Result<ContentBoosterFooterData?>>

    /**
     * Yields a list of BQSV information entries.
     */
    fun fetchBqsvInformation(
        request: ContentFetchingRequest
    ): Flow<Result<List<BqsvInformationData>>>

    /**
     * Yields a list of home menu entries.
     */
    fun fetchHomeMenu(
        request: ContentFetchingRequest
    ): Flow<Result<List<HomeMenuData>>>
}
