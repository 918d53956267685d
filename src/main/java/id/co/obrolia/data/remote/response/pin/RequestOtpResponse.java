package id.co.obrolia.data.remote.response.pin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


public class RequestOtpResponse implements Serializable {

    /**
     * The wire key is "reqId". Lombok exposes it as getRequestId().
     */
    @SerializedName("reqId") private String requestId;

}
