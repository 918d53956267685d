package id.co.obrolia.data.remote.response.pin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

public class UpdatePinResponse implements Serializable {

    /**
     * Shares "success-set" with CreatePinResponse, and a missing key reads as false.
     */
    @SerializedName("success-set") @Getter private boolean success = false;

}
