/*
 * Stamps a status request with the session token and app language, then returns the repository's
 * status flow shifted onto the injected dispatcher.
 */
package app.session.state

import app.config.LanguageCodeUseCase
import app.result.Result
import app.session.RedeemVoucherRepository
import authentication.usecase.AuthenticationTokenFetcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.status_redeem.RedeemVoucherStatusData
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherStatusRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class RedeemVoucherStatusUseCaseImpl @Inject constructor(
    private val repository: RedeemVoucherRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase,
    private val dispatcher: CoroutineDispatcher,
) : RedeemVoucherStatusUseCase {
    override var job: Job? = null

    override fun execute(param: RedeemVoucherStatusRequest): Flow<Result<RedeemVoucherStatusData>> {
        // Runs at execute time, not on collection, and overwrites any token already in the
        // request; a non-Success result or null data writes null.
        getAuthenticationSessionTokenUseCase.build().apply {
            param.accessToken = if (this is Result.Success) data?.accessToken else null
        }

        getAppLanguageDiscoverUseCase.build().apply {
            // Returns "en" for every non-Success result; a Success passes its data through
            // unchanged.
            param.language = if (this is Result.Success) data else "en"
        }

        // flowOn moves the repository flow's upstream work onto dispatcher; the two lookups above
        // are not affected.
        return repository.fetchRedeemVoucherStatus(param)
            .flowOn(dispatcher)
    }

}
