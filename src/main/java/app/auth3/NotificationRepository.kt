/*
 * Talks to NotificationService for popups, the user's notification list, loyalty redeem emails and
 * push token registration. Each method builds a header map and adds a Bearer Authorization header
 * only when StringUtils.isNotEmpty accepts the token, which also covers a null token in sendToken.
 * Each then returns the service Flowable subscribed on io, with a 30-second timeout, observed on
 * the Android main thread.
 */
package app.auth3

import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.notification.NotifPopupResponse
import id.co.obrolia.data.remote.response.notification.NotificationResponse
import id.co.obrolia.data.remote.service.notification.NotificationService
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import network.StoreAvailability
import org.apache.commons.lang3.StringUtils
import io.reactivex.schedulers.Schedulers as IoSchedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class NotificationRepository @Inject constructor(private val notificationService: NotificationService) {

    fun getPopup(accessToken: String, language: String): Flowable<Response<BaseResponse<NotifPopupResponse.Popup>>> {
        val headers = HashMap<String, Any>()
        // Accept-Language is always sent, even when language is empty.
        headers["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headers["Authorization"] = "Bearer $accessToken"
        }
        return notificationService.getPopup(headers)
            .subscribeOn(IoSchedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * A zero limit or page is left out of params, while channel is always android. For example,
     * limit=20 with page=0 sends limit=20 and channel=android.
     */
    fun getUserNotifications(accessToken: String, limit: Int, page: Int): Flowable<Response<BaseResponse<NotificationResponse>>> {
        val headers = HashMap<String, String>()
        val params = HashMap<String, Any>()
        headers["Content-Type"] = "application/json"
        if (StringUtils.isNotEmpty(accessToken)) {
            headers["Authorization"] = "Bearer $accessToken"
        }
        if (limit != 0) {
            params["limit"] = limit
        }
        if (page != 0) {
            params["page"] = page
        }
        params["channel"] = "android"
        return notificationService.getUserNotification(headers, params)
            .subscribeOn(IoSchedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * email is passed on unchanged, so a null email reaches the service as null.
     */
    fun sendEmailRedeemLoyalty(accessToken: String, email: String?): Flowable<Response<BaseResponse<NotificationResponse>>> {
        val headers = HashMap<String, String>()
        if (StringUtils.isNotEmpty(accessToken)) {
            headers["Authorization"] = "Bearer $accessToken"
        }
        return notificationService.sendEmailRedeemLoyalty(headers, email)
            .subscribeOn(IoSchedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    fun sendToken(
        accessToken: String?,
        token: String?
    ): Flowable<Response<BaseResponse<Any>>> {
        // The headers start with a form-urlencoded Content-Type before any Authorization header is
        // added.
        val headers = HashMap<String, String>().apply {
            put("Content-Type", "application/x-www-form-urlencoded")
        }
        if (StringUtils.isNotEmpty(accessToken)) {
            headers["Authorization"] = "Bearer $accessToken"
        }

        // Devices with Huawei services but without Google services register on their own channel
        val publisher = if (!StoreAvailability.isGmsAvailable && StoreAvailability.isHuaweiAvailable) {
            "android-huawei"
        } else "android"

        // A device with both Google and Huawei services, or with neither, registers as android.
        return notificationService.sendToken(
            headers,
            token,
            publisher
        )
            .subscribeOn(IoSchedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }
}
