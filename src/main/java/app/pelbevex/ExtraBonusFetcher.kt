package app.pelbevex

import app.result.Result
import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData
import id.co.obrolia.domain.model.request.extra_bonus.ExtraBonusFetchingRequest
import id.co.obrolia.domain.model.request.purchase.bonus.PurchaseBonusOTPFetchRequest
import kotlinx.coroutines.flow.Flow

/**
 * Every member returns a Flow of Result, so callers read failure from the emitted values. The
 * three observe methods share one request type.
 */
interface ExtraBonusFetcher {

    fun observeExtraBonuses(
        request: ExtraBonusFetchingRequest
    ): Flow<Result<List<ExtraBonusData>>>

    fun observeExtraBonusHistory(
        request: ExtraBonusFetchingRequest
    ): Flow<Result<List<ExtraBonusData>>>

    fun observeExtraBonusSummary(
        request: ExtraBonusFetchingRequest
    ): Flow<Result<List<ExtraBonusData>>>

    fun fetchPurchaseBonusOtp(
        request: PurchaseBonusOTPFetchRequest
    ): Flow<Result<String>>
}
