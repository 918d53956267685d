package id.co.obrolia.data.remote.response.pin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


public class RequestOtpResponse implements Serializable {

    /**
     * The wire key is "reqId". getRequestId() reads it.
     */
    @SerializedName("reqId") private String requestId;
    public String getRequestId() { return requestId; }

}
