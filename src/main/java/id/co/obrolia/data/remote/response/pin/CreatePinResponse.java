/*
 * Reads the hyphenated success-set key into success, which stays false if the response omits it.
 */
package id.co.obrolia.data.remote.response.pin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


public class CreatePinResponse implements Serializable {

    @SerializedName("success-set") private boolean success = false;
    public boolean isSuccess() { return success; }

}
