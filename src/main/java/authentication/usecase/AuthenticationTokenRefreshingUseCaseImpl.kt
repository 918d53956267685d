/*
 * Refreshes the stored authentication token through RxJava streams and keeps local storage in step
 * with the outcome. build reads the stored token synchronously and sends its refresh token to the
 * repository. For each refresh result, it saves the new tokens or clears the stored ones, then
 * passes the result on unchanged. If the stored read ends in Error, storage is also cleared, while
 * a Failure is passed on and storage is left as it is. execute guards the base execution, so a
 * refresh starts only when a stored access token exists and has expired.
 */
package authentication.usecase

import app.auth.data.AuthenticationRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.authentication.token.AuthenticationTokenData
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenRefreshingRequest
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class AuthenticationTokenRefreshingUseCaseImpl @Inject constructor(
    private val repository: AuthenticationRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val saveAuthenticationTokenUseCase: SaveAuthTokenUseCase,
    private val removeAuthenticationTokenUseCase: RemoveAuthenticationTokenUseCase
) : AuthenticationTokenRefreshingUseCase {
    /**
     * Subscription handle required by ObservableUseCase; starts as null.
     */
    override var disposable: Disposable? = null

    /**
     * Turns one refresh result into a single-item Flowable that re-emits it unchanged. A Success
     * first has its access, refresh and id tokens plus its expiry saved, and any other outcome
     * clears the stored tokens.
     */
    private fun handleRefreshResult(refreshTokenConcat: Result<AuthenticationTokenData>):
        Flowable<Result<AuthenticationTokenData>> {
        return if (refreshTokenConcat is Result.Success) {
            saveAuthenticationTokenUseCase.execute(
                AuthenticationTokenSavingRequest(
                    refreshTokenConcat.data.accessToken,
                    refreshTokenConcat.data.refreshToken,
                    refreshTokenConcat.data.idToken,
                    refreshTokenConcat.data.expiresIn
                )
            )
            Flowable.just(refreshTokenConcat)
        } else {
            removeAuthenticationTokenUseCase.build()
            Flowable.just(refreshTokenConcat)
        }
    }

    override fun build(): Flowable<Result<AuthenticationTokenData>> {
        return when (val result = getAuthenticationSessionTokenUseCase.build()) {
            is Result.Failure -> Flowable.just(Result.Failure(result.exception))
            is Result.Error -> {
                // An Error while reading the stored token clears storage before its message is
                // reported, whereas the Failure branch above keeps storage and carries only the
                // exception.
                removeAuthenticationTokenUseCase.build()
                Flowable.just(Result.Error(result.message))
            }
            is Result.Success -> {
                // Only the stored refresh token is sent. The reply is converted to a Flowable that
                // buffers items under backpressure, and each reply goes through
                // handleRefreshResult.
                repository.refreshAuthenticationToken(
                    AuthenticationTokenRefreshingRequest(result.data.refreshToken)
                ).toFlowable(BackpressureStrategy.BUFFER).flatMap {
                    handleRefreshResult(it)
                }
            }
        }
    }

    /**
     * Example: a stored token that has an access token and reports isExpired true starts the base
     * execution. A token that has not expired, a token without an access token, or a read that is
     * not Success returns without invoking any callback, loading included.
     */
    override fun execute(
        loading: ((Boolean) -> Unit)?,
        onResult: ((Result<AuthenticationTokenData>) -> Unit)?,
        onMessage: ((String) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        val result = getAuthenticationSessionTokenUseCase.build()
        if (result is Result.Success) {
            if (result.data.hasAccessToken() && result.data.isExpired()) {
                super.execute(loading, onResult, onMessage, onError)
            }
        }
    }
}
