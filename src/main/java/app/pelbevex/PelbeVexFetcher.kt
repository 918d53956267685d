package app.pelbevex

import app.result.Result
import id.co.obrolia.domain.model.entity.extra_bonus.PelbeVexData
import id.co.obrolia.domain.model.request.extra_bonus.PelbeVexFetchingRequest
import id.co.obrolia.domain.model.request.purchase.bonus.PurchaseBonusOTPFetchRequest
import kotlinx.coroutines.flow.Flow

/**
 * Every member returns a Flow of Result, so callers read failure from the emitted values. The
 * three observe methods share one request type.
 */
interface PelbeVexFetcher {

    fun observeExtraBonuses(
        request: PelbeVexFetchingRequest
    ): Flow<Result<List<PelbeVexData>>>

    fun observePelbeVexHistory(
        request: PelbeVexFetchingRequest
    ): Flow<Result<List<PelbeVexData>>>

    fun observePelbeVexSummary(
        request: PelbeVexFetchingRequest
    ): Flow<Result<List<PelbeVexData>>>

    fun fetchPurchaseBonusOtp(
        request: PurchaseBonusOTPFetchRequest
    ): Flow<Result<String>>
}
