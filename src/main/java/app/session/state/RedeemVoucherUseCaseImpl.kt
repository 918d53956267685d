/*
 * Puts the session token and app language into a redeem request, then returns the repository's
 * redeem flow running on the injected dispatcher.
 */
package app.session.state

import app.config.LanguageCodeUseCase
import app.result.Result
import app.session.RedeemVoucherRepository
import authentication.usecase.AuthenticationTokenFetcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.RedeemVoucherData
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class RedeemVoucherUseCaseImpl @Inject constructor(
    private val repository: RedeemVoucherRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase,
    private val dispatcher: CoroutineDispatcher,
) : RedeemVoucherUseCase {
    override var job: Job? = null

    override fun execute(param: RedeemVoucherRequest): Flow<Result<RedeemVoucherData>> {
        // Called eagerly in execute, so the caller's request is changed before collection; a
        // failure or null data sets accessToken to null.
        getAuthenticationSessionTokenUseCase.build().apply {
            param.accessToken = if (this is Result.Success) data?.accessToken else null
        }

        getAppLanguageDiscoverUseCase.build().apply {
            // Falls back to "en" for any non-Success result; a Success sets its data unchanged.
            param.language = if (this is Result.Success) data else "en"
        }

        // Only the repository flow moves to dispatcher; the lookups above ran on the caller's
        // thread.
        return repository.redeemVoucher(param)
            .flowOn(dispatcher)
    }
}
