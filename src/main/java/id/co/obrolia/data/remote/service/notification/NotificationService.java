/*
 * Declares the notification endpoints: registering a token with its channel, listing the user's
 * notifications with a caller-built query map, fetching a popup, and asking the backend to send a
 * redeem email. Results come back as a Flowable of the Retrofit Response around BaseResponse.
 */
package id.co.obrolia.data.remote.service.notification;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.notification.NotifPopupResponse;
import id.co.obrolia.data.remote.response.notification.NotificationResponse;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface NotificationService {

    /**
     * send token to backend
     * @return BaseResponse
     * */
    @FormUrlEncoded
    @POST("v2/tokens")
    Flowable<Response<BaseResponse>> sendToken(@HeaderMap Map<String, String> headerMap, @Field("token") String token,@Field("channel") String channel);

    /**
     * get user notification
     * @return NotificationResponse
     * */
    @GET("v2/users/notifications")
    Flowable<Response<BaseResponse<NotificationResponse>>> getUserNotification(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, Object> queryMap);

    /**
     * get popup
     * @return Popup
     * */
    @GET("v2/popup")
    Flowable<Response<BaseResponse<NotifPopupResponse.Popup>>> getPopup(@HeaderMap  Map<String, Object> queryMap);

    /**
     * send email redeem
     * @return NotificationResponse
     * */
    @FormUrlEncoded
    @POST("v1/send-email-redeem-loyalty")
    Flowable<Response<BaseResponse<NotificationResponse>>> sendEmailRedeemLoyalty(@HeaderMap Map<String, String> headerMap, @Field("redeemId") String redeemId);

}
