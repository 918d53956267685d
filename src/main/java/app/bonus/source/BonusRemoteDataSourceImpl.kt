/*
 * Implements the bonus data source by wrapping each ExtraBonusRemoteService call in a flow builder
 * that emits that call's single Response. No request is sent until a flow is collected, and each
 * new collection sends the request again. Exceptions thrown by the service reach the collector.
 */
package app.bonus.source

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.extra_bonus.ExtraBonusEligibleCollectionRemoteResponse
import id.co.obrolia.data.model.remote.extra_bonus.ExtraBonusNotEligibleCollectionRemoteResponse
import id.co.obrolia.data.model.remote.extra_bonus.otp.PurchaseBonusOTPFetchResponse
import id.co.obrolia.data.service.remote.extra_bonus.ExtraBonusRemoteService
import id.co.obrolia.domain.model.request.extra_bonus.ExtraBonusFetchingRequest
import id.co.obrolia.domain.model.request.purchase.bonus.PurchaseBonusOTPFetchRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance that holds only the injected service.
 */
@Singleton
class BonusRemoteDataSourceImpl @Inject constructor(
    private val extraBonusRemoteService: ExtraBonusRemoteService
): BonusRemoteDataSource {

    override fun submitOTP(request: ExtraBonusFetchingRequest): Flow<Response<BaseRemoteResponse<ExtraBonusEligibleCollectionRemoteResponse>>> = flow {
        // Headers are passed separately from the parameter map built by toMap.
        emit(extraBonusRemoteService.submitOTP(request.headers, request.toMap()))
    }

    override fun fetchNotEligibleExtraBonus(request: ExtraBonusFetchingRequest): Flow<Response<BaseRemoteResponse<ExtraBonusNotEligibleCollectionRemoteResponse>>> = flow {
        emit(extraBonusRemoteService.fetchNotEligibleExtraBonus(request.headers, request.toMap()))
    }

    override fun fetchEligibleExtraBonus(request: ExtraBonusFetchingRequest): Flow<Response<BaseRemoteResponse<ExtraBonusEligibleCollectionRemoteResponse>>> = flow {
        emit(extraBonusRemoteService.fetchEligibleExtraBonus(request.headers, request.toMap()))
    }

    override fun fetchOTP(request: PurchaseBonusOTPFetchRequest): Flow<Response<BaseRemoteResponse<PurchaseBonusOTPFetchResponse>>> = flow {
        // The OTP request builds its parameters with getParams instead of toMap.
        emit(extraBonusRemoteService.fetchOTP(request.headers, request.getParams()))
    }
}
