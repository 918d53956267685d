/*
 * Fills a voucher inquiry request with the session token and app language, then returns the
 * repository's inquiry flow running on the injected dispatcher.
 */
package app.session.state

import app.config.LanguageCodeUseCase
import app.result.Result
import app.session.RedeemVoucherRepository
import authentication.usecase.AuthenticationTokenFetcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.RedeemVoucherInquiryData
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherInquiryRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class RedeemVoucherInquiryUseCaseImpl @Inject constructor(
    private val repository: RedeemVoucherRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase,
    private val dispatcher: CoroutineDispatcher,
) : RedeemVoucherInquiryUseCase {
    override var job: Job? = null

    override fun execute(param: RedeemVoucherInquiryRequest): Flow<Result<RedeemVoucherInquiryData>> {
        // This runs inside execute and not at collection time, so the caller's request is changed
        // at once; a non-Success result or null data leaves accessToken null.
        getAuthenticationSessionTokenUseCase.build().apply {
            param.accessToken = if (this is Result.Success) data?.accessToken else null
        }

        getAppLanguageDiscoverUseCase.build().apply {
            // Any non-Success result gives "en"; a Success passes its data through unchanged.
            param.language = if (this is Result.Success) data else "en"
        }

        // flowOn affects only the repository flow's upstream; both lookups above already ran on
        // the calling thread.
        return repository.inquireRedeemVoucher(param)
            .flowOn(dispatcher)
    }

}
