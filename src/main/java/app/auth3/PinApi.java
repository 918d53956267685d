/*
 * Wraps the PIN endpoints of PinService: creating a PIN, requesting and validating an OTP,
 * resetting a forgotten PIN and changing a PIN. Each method except requestOtp puts its fields into
 * a map of RequestBody values and then calls one service method. PIN values go through
 * FieldTransformer.transform first, while request ids are sent as given. Every call runs on the
 * I/O scheduler with a 30-second timeout, half the 60 seconds used by AuthV2Api. Its Retrofit
 * Response, or a timeout or network error, is delivered on the Android main thread.
 */
package app.auth3;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.pin.ChangePinResponse;
import id.co.obrolia.data.remote.response.pin.CreatePinResponse;
import id.co.obrolia.data.remote.response.pin.RequestOtpResponse;
import id.co.obrolia.data.remote.response.pin.UpdatePinResponse;
import id.co.obrolia.data.remote.response.pin.ValidateOtpResponse;
import id.co.obrolia.data.remote.service.pin.PinService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import network.FieldTransformer;
import network.RequestBodyUtils;
import okhttp3.RequestBody;
import retrofit2.Response;

@Singleton
public class PinApi {

    private PinService pinService;

    @Inject
    public PinApi(PinService pinService) {
        this.pinService = pinService;
    }

    /**
     * The single pin argument is transformed twice and sent as both pin and rePin, so this call
     * always sends matching values. code becomes the Bearer credential.
     */
    public io.reactivex.Flowable<Response<BaseResponse<CreatePinResponse>>> createPin(String code,
                                                                         String pin) {
        Map<String, RequestBody> body = new HashMap<>();
        body.put("pin", RequestBodyUtils.createStringBody(FieldTransformer.transform(pin)));
        body.put("rePin", RequestBodyUtils.createStringBody(FieldTransformer.transform(pin)));
        return this.pinService.createPin("Bearer " + code, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The phone number goes to the service as its own argument, and no body map is built.
     */
    public io.reactivex.Flowable<Response<BaseResponse<RequestOtpResponse>>> requestOtp(String code,
                                                                           String phoneNumber) {
        return this.pinService.requestOtp("Bearer " + code, phoneNumber)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public io.reactivex.Flowable<Response<BaseResponse<ValidateOtpResponse>>> validateOtp(String code, String otp,
                                                                             String phone) {

        Map<String, RequestBody> body = new HashMap<>();
        body.put("reqId", RequestBodyUtils.createStringBody(otp));
        body.put("otp", RequestBodyUtils.createStringBody(phone));

        return this.pinService.validateOtp(code, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }


    /**
     * pin and rePin are transformed independently, so differing inputs still differ when they
     * reach the service. reqId is sent untransformed.
     */
    public io.reactivex.Flowable<Response<BaseResponse<UpdatePinResponse>>> forgotPin(String clientId, String pin,
                                                                         String rePin, String reqId) {
        Map<String, RequestBody> body = new HashMap<>();
        body.put("pin", RequestBodyUtils.createStringBody(FieldTransformer.transform(pin)));
        body.put("rePin", RequestBodyUtils.createStringBody(FieldTransformer.transform(rePin)));
        body.put("reqId", RequestBodyUtils.createStringBody(reqId));
        return this.pinService.forgotPin("Bearer " + clientId, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }


    /**
     * All three PIN values (old, new and repeat) go through FieldTransformer.transform, while
     * reqId stays as given. clientId becomes the Bearer credential.
     */
    public io.reactivex.Flowable<Response<BaseResponse<ChangePinResponse>>> changePin(String clientId, String oldPin,
                                                                         String newPin, String rePin, String reqId) {
        Map<String, RequestBody> body = new HashMap<>();
        body.put("pin", RequestBodyUtils.createStringBody(FieldTransformer.transform(newPin)));
        body.put("rePin", RequestBodyUtils.createStringBody(FieldTransformer.transform(rePin)));
        body.put("oldPin", RequestBodyUtils.createStringBody(FieldTransformer.transform(oldPin)));
        body.put("reqId", RequestBodyUtils.createStringBody(reqId));
        return this.pinService.changePin("Bearer " + clientId, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

}
