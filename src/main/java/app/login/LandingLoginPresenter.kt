/*
 * Runs the landing screen's two data calls: a synchronous read of the maintenance config, and an
 * asynchronous social media auth request whose callbacks go to the attached LandingView. It is a
 * @Singleton and so shared across fragment instances, which means the view is attached before
 * requests and detached when the view is destroyed.
 */
package app.login

import app.config.AppMaintenanceSource
import app.result.Result
import authentication.usecase.SocialMediaAuthCallbackFetchingUseCase
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.domain.model.entity.config.maintenance.AppConfigMaintenanceData
import id.co.obrolia.domain.model.request.authentication.callback.SocialMediaAuthCallbackFetchingRequest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LandingLoginPresenter @Inject constructor(
    private val getSocialMediaAuthCallbackUseCase: SocialMediaAuthCallbackFetchingUseCase,
    private val getAppConfigMaintenanceUseCase: AppMaintenanceSource,
) : BasePresenterImpl<LandingView>() {

    /**
     * Cancels the auth use case before the base detach, so a pending request stops when its view
     * goes away.
     */
    override fun doDetachView() {
        getSocialMediaAuthCallbackUseCase.cancel()
        super.doDetachView()
    }

    fun getAppConfigMaintenance(): AppConfigMaintenanceData {
        val result = getAppConfigMaintenanceUseCase.execute()
        // Any non-Success result yields a default AppConfigMaintenanceData, so callers never get
        // null.
        return if (result is Result.Success) result.data else AppConfigMaintenanceData()
    }

    fun requestSocialMediaAuth(socialMediaName: String, deviceId: String) {
        // Every callback uses view?., so it does nothing without an attached view. Only a Success
        // in onResult reaches the view, and other results there are dropped. onMessage and onError
        // both show the same error.
        getSocialMediaAuthCallbackUseCase.execute(
            SocialMediaAuthCallbackFetchingRequest(socialMediaName, deviceId, true),
            onLoading = { isLoading ->
                view?.showLoading(isLoading)
            },
            onResult = { result ->
                if (result is Result.Success) {
                    view?.showSocialMediaAuthSuccess(result.data)
                }
            },
            onMessage = {
                view?.showSocialMediaAuthError()
            },
            onError = {
                view?.showSocialMediaAuthError()
            }
        )
    }
}
