/*
 * Submits a new transaction inquiry and streams back its data. execute fills in the request's
 * access token from the session, passes the request to the repository's inquiry submission, and
 * runs that flow's upstream work on the injected dispatcher.
 */
package app.product.state

import authentication.usecase.AuthenticationTokenFetcher
import app.product.data.TransactionRepository
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryData
import id.co.obrolia.domain.model.request.transaction.inquiry.TransactionInquirySubmittingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import app.result.Result

/**
 *  UseCase Implementation for submit new transaction data to repository
 *  @see TransactionInquirySubmitter - for use case contract
 */
class TransactionInquirySubmitterImpl @Inject constructor(
    private val repository: TransactionRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val dispatcher: CoroutineDispatcher
) : TransactionInquirySubmitter {

    /**
     * Overrides the job property that the use-case contract declares.
     */
    override var job: Job? = null

    override fun execute(param: TransactionInquirySubmittingRequest): Flow<Result<TransactionInquiryData>> {
        // The token is read once per execute call, before the repository is asked for its flow.
        // flowOn does not move this lookup onto the dispatcher.
        return repository.submitTransactionInquiry(param.apply {
            // A non-success credential becomes a null token instead of stopping the submission.
            accessToken = when (val credentialResult = getAuthenticationSessionTokenUseCase.build()) {
                is Result.Success -> credentialResult.data.accessToken
                else -> null
            }
        }).flowOn(dispatcher)
    }

}
