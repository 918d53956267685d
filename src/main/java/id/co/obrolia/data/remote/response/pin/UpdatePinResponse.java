/*
 * Binds the success-set key, the same key the create and save responses use, to success, which
 * defaults to false.
 */
package id.co.obrolia.data.remote.response.pin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


public class UpdatePinResponse implements Serializable {

    @SerializedName("success-set") private boolean success = false;
    public boolean isSuccess() { return success; }

}
