/*
 * Reads the success-update key into success, which stays false when the key is absent.
 */
package id.co.obrolia.data.remote.response.pin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


public class ChangePinResponse implements Serializable {

    @SerializedName("success-update") private boolean success = false;
    public boolean isSuccess() { return success; }

}
