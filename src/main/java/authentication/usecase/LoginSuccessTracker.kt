/*
 * Declares an RxJava use case that reports a successful login and yields a Boolean result.
 */
package authentication.usecase

import app.result.ParamObservableUseCase
import id.co.obrolia.domain.model.request.authentication.login.LoginSuccessTrackingRequest

interface LoginSuccessTracker : ParamObservableUseCase<LoginSuccessTrackingRequest, Boolean>
