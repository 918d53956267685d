/*
 * Declares the PIN and OTP endpoints under api/v1/profile: setting a PIN, changing it, requesting
 * an OTP for a phone number, validating an OTP, and changing the PIN through the forgot-PIN path.
 * Four of the five calls are multipart posts whose parts come from a caller-built map. Every call
 * carries the Authorization header as a plain string, and each returns a Flowable of the Retrofit
 * Response around BaseResponse.
 */
package id.co.obrolia.data.remote.service.pin;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.pin.ChangePinResponse;
import id.co.obrolia.data.remote.response.pin.CreatePinResponse;
import id.co.obrolia.data.remote.response.pin.RequestOtpResponse;
import id.co.obrolia.data.remote.response.pin.UpdatePinResponse;
import id.co.obrolia.data.remote.response.pin.ValidateOtpResponse;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface PinService {

    /**
     * create new pin
     * @return CreatePinResponse
     * */
    @Multipart
    @POST("api/v1/profile/set-pin")
    Flowable<Response<BaseResponse<CreatePinResponse>>> createPin(@Header("Authorization") String token, @PartMap Map<String, RequestBody> fields);

    /**
     * change pin
     * @return ChangePinResponse
     * */
    @Multipart
    @POST("api/v1/profile/update-otp-pin")
    Flowable<Response<BaseResponse<ChangePinResponse>>> changePin(@Header("Authorization") String token, @PartMap Map<String, RequestBody> fields);

    /**
     * request otp
     * @return RequestOtpResponse
     * */
    @GET("api/v1/profile/send-otp-pin")
    Flowable<Response<BaseResponse<RequestOtpResponse>>> requestOtp(@Header("Authorization") String token, @Query("phoneNumber") String phoneNumber);

    /**
     * validate otp
     * @return ValidateOtpResponse
     * */
    @Multipart
    @POST("api/v1/profile/validate-otp-pin")
    Flowable<Response<BaseResponse<ValidateOtpResponse>>> validateOtp(@Header("Authorization") String token, @PartMap Map<String, RequestBody> fields);

    /**
     * forgot pin
     * @return UpdatePinResponse
     * */
    @Multipart
    @POST("api/v1/profile/change-otp-pin")
    Flowable<Response<BaseResponse<UpdatePinResponse>>> forgotPin(@Header("Authorization") String token, @PartMap Map<String, RequestBody> fields);


}
