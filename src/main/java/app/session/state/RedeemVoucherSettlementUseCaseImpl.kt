/*
 * Writes the session token and app language into a settlement request, then hands it to the
 * repository and returns that flow on the injected dispatcher.
 */
package app.session.state

import app.config.LanguageCodeUseCase
import app.result.Result
import app.session.RedeemVoucherRepository
import authentication.usecase.AuthenticationTokenFetcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem.RedeemVoucherSettlementData
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherSettlementRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class RedeemVoucherSettlementUseCaseImpl @Inject constructor(
    private val repository: RedeemVoucherRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase,
    private val dispatcher: CoroutineDispatcher,
) : RedeemVoucherSettlementUseCase {
    override var job: Job? = null

    override fun execute(param: RedeemVoucherSettlementRequest): Flow<Result<RedeemVoucherSettlementData>> {
        // Evaluated as soon as execute is called, before anything collects the flow, so the token
        // reflects that moment; a failure or null data yields a null accessToken.
        getAuthenticationSessionTokenUseCase.build().apply {
            param.accessToken = if (this is Result.Success) data?.accessToken else null
        }

        getAppLanguageDiscoverUseCase.build().apply {
            // A non-Success lookup falls back to "en"; a Success copies its data as is.
            param.language = if (this is Result.Success) data else "en"
        }

        // Only the repository flow is moved onto dispatcher by flowOn; the header lookups stay on
        // the caller's thread.
        return repository.settleRedeemVoucher(param)
            .flowOn(dispatcher)
    }

}
