/*
 * Calls the notification repository to fetch a popup and to send the notification token, passing
 * the stored access token and, for the popup, the session language code. Each subscription is
 * handed to presenter.applyDisposable, and results reach NotificationCallback only through
 * onSuccess. A response is forwarded only when the HTTP code is 200, the body is present and its
 * status code is 0. Any other response, and every error, produces no callback; errors are only
 * printed.
 */
package notification

import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.notification.NotifPopupResponse
import id.co.obrolia.model.notif_popup_v3.NotifPopupData
import id.co.obrolia.model.notification_v3.NotificationTokenSentData
import retrofit2.Response

class NotificationInteractor(
        private var presenter: BasePresenter,
        private var callback: NotificationCallback
) {

    /**
     * The repository and both preferences are read from the application component once, when the
     * interactor is created.
     */
    private val notificationApi = AppApplication.getAppComponent().getNotificationRepository()

    private val auth0Preference = AppApplication.getAppComponent().getAuth0Preference()

    private val sessionPreference = AppApplication.getAppComponent().getAppPreference()

    fun fetchNotifPopup(notifPopupData: NotifPopupData) {
        // The token and language are read at call time, so each fetch uses the current values.
        val accessToken = auth0Preference.accessToken

        val sessionLangCode = sessionPreference.languageCode

        presenter.applyDisposable(
                notificationApi.getPopup(accessToken,sessionLangCode)
                        .subscribe({
                            onNotifPopupResponse(notifPopupData, it)
                        }, {
                            onPopupError(it)
                        })
        )
    }

    private fun onNotifPopupResponse(notifPopupData: NotifPopupData, response: Response<*>) {
        if (response.code() == 200 && response.body() != null) {
            if ((response.body() as BaseResponse<*>?)?.status?.code == 0) {
                // The popup itself must also be present; a successful status with null data is
                // dropped.
                if ((response.body() as BaseResponse<*>?)?.data as NotifPopupResponse.Popup? != null) {
                    callback.onSuccess(notifPopupData.mapFromResponse((response.body() as BaseResponse<*>?)?.data
                            as NotifPopupResponse.Popup?))
                }
            }
        }
    }

    fun sendNotificationToken(notificationTokenSentData: NotificationTokenSentData) {
        presenter.applyDisposable(
                notificationApi.sendToken(auth0Preference.accessToken, notificationTokenSentData.token)
                        .subscribe({
                            onTokenSentResponse(notificationTokenSentData ,it)
                        }, {
                            onTokenError(it)
                        })
        )
    }

    private fun onTokenSentResponse(notificationTokenSentData: NotificationTokenSentData,response: Response<*>) {
        if (response.code() == 200 && response.body() != null) {
            if ((response.body() as BaseResponse<*>?)?.status != null) {
                if ((response.body() as BaseResponse<*>?)?.status?.code == 0) {
                    // The whole response body is mapped, not only its data field.
                    callback.onSuccess(
                            notificationTokenSentData.mapFromResponse(
                                    response.body() as BaseResponse<Any>?
                            )
                    )
                }
            }
        }
    }

    private fun onPopupError(e: Throwable) {
        e.printStackTrace()
    }

    private fun onTokenError(e: Throwable) {
        e.printStackTrace()
    }
}
