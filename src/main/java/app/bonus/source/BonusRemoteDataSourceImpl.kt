package app.bonus.source

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.extra_bonus.PelbeVexEligibleCollectionRemoteResponse
import id.co.obrolia.data.model.remote.extra_bonus.PelbeVexNotEligibleCollectionRemoteResponse
import id.co.obrolia.data.model.remote.extra_bonus.otp.PurchaseBonusOTPFetchResponse
import id.co.obrolia.data.service.remote.extra_bonus.PelbeVexRemoteService
import id.co.obrolia.domain.model.request.extra_bonus.PelbeVexFetchingRequest
import id.co.obrolia.domain.model.request.purchase.bonus.PurchaseBonusOTPFetchRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BonusRemoteDataSourceImpl @Inject constructor(
    private val pelbeVexRemoteService: PelbeVexRemoteService
): BonusRemoteDataSource {

    /**
     * The flow is cold. The request runs only when the flow is collected, and again on each
     * collection. Any exception from the service reaches the collector.
     */
    override fun submitOTP(request: PelbeVexFetchingRequest): Flow<Response<BaseRemoteResponse<PelbeVexEligibleCollectionRemoteResponse>>> = flow {
        emit(pelbeVexRemoteService.submitOTP(request.headers, request.toMap()))
    }

    override fun fetchNotEligiblePelbeVex(request: PelbeVexFetchingRequest): Flow<Response<BaseRemoteResponse<PelbeVexNotEligibleCollectionRemoteResponse>>> = flow {
        emit(pelbeVexRemoteService.fetchNotEligiblePelbeVex(request.headers, request.toMap()))
    }

    override fun fetchEligiblePelbeVex(request: PelbeVexFetchingRequest): Flow<Response<BaseRemoteResponse<PelbeVexEligibleCollectionRemoteResponse>>> = flow {
        emit(pelbeVexRemoteService.fetchEligiblePelbeVex(request.headers, request.toMap()))
    }

    override fun fetchOTP(request: PurchaseBonusOTPFetchRequest): Flow<Response<BaseRemoteResponse<PurchaseBonusOTPFetchResponse>>> = flow {
        // The params are sent as given, while the other calls build their map with toMap().
        emit(pelbeVexRemoteService.fetchOTP(request.headers, request.getParams()))
    }
}
