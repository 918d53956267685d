/*
 * Submits transaction settlement data and returns the repository's flow of settlement results,
 * with its upstream work running on the injected dispatcher. Before the call, the request gets the
 * current session access token, so callers do not need to set it themselves.
 */
package app.product.state

import authentication.usecase.AuthenticationTokenFetcher
import app.product.data.TransactionRepository
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData
import id.co.obrolia.domain.model.request.transaction.settlement.TransactionSettlementSubmittingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import app.result.Result

/**
 *  UseCase Implementation for submit new transaction settlement data to repository
 *  @see TransactionSettlementSubmitter - for use case contract
 */
class TransactionSettlementSubmitterImpl @Inject constructor(
    private val repository: TransactionRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val dispatcher: CoroutineDispatcher
) : TransactionSettlementSubmitter {

    override var job: Job? = null

    /**
     * Each call overwrites accessToken on the request passed in, replacing any value the caller
     * put there.
     */
    override fun execute(param: TransactionSettlementSubmittingRequest): Flow<Result<TransactionSettlementData>> {
        return repository.submitSettlement(param.apply {
            // For example, if the token fetcher returns an error result, accessToken becomes null
            // and the settlement is still submitted.
            accessToken = when (val credential = getAuthenticationSessionTokenUseCase.build()) {
                is Result.Success -> credential.data.accessToken
                else -> null
            }
        }).flowOn(dispatcher)
    }

}
