package id.co.obrolia.data.remote.response.pin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

public class RequestOtpResponse implements Serializable {

    /**
     * The wire key is "reqId". Lombok exposes it as getRequestId().
     */
    @SerializedName("reqId") @Getter private String requestId;

}
