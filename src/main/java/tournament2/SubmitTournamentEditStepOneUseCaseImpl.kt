/*
 * Submits a step-one tournament edit once an authentication token is fetched. The fetch runs
 * synchronously inside execute, on the caller's thread. Only a Success whose data has an access
 * token reaches the repository, whose flow runs on the injected dispatcher. Other token outcomes
 * become one-item flows that pass on the Failure exception or the Error message.
 */
package tournament2

import app.profile.TournamentRepository
import app.result.Result
import app.result.Result.Error
import app.result.Result.Failure
import app.result.Result.Success
import authentication.usecase.AuthenticationTokenFetcher
import com.auth0.android.authentication.AuthenticationException
import id.co.obrolia.domain.model.request.tournament.edit.TournamentEditStepOneSubmittingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SubmitTournamentEditStepOneUseCaseImpl @Inject constructor(
  private val repository: TournamentRepository,
  private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
  private val dispatcher: CoroutineDispatcher
) : SubmitTournamentEditStepOneUseCase {
  override var job: Job? = null

  override fun execute(param: TournamentEditStepOneSubmittingRequest): Flow<Result<String>> {
    return try {
      when (val token = getAuthenticationSessionTokenUseCase.build()) {
        is Success -> {
          if (token.data.hasAccessToken()) {
            // Writes the token into the caller's own request object, which the repository call
            // then receives.
            param.accessToken = token.data.accessToken
            return repository.submitEditStepOne(param)
              .flowOn(dispatcher)
          } else {
            // A Success without an access token yields a Failure wrapping an
            // AuthenticationException with an empty message.
            return flow {
              emit(
                Failure(AuthenticationException(""))
              )
            }
          }
        }
        is Failure -> {
          flow {
            emit(
              Failure(
                token.exception
              )
            )
          }
        }
        is Error -> {
          flow {
            emit(
              Error(
                token.message
              )
            )
          }
        }
      }
    } catch (e: Exception) {
      // Defers the caught exception so it is thrown on the dispatcher only when the returned flow
      // is collected, not when execute is called.
      return flow<Result<String>> {
        throw e
      }.flowOn(dispatcher)
    }
  }
}
