/*
 * Binds success-validate to valid, which is false when the key is missing.
 */
package id.co.obrolia.data.remote.response.pin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValidatePinResponse implements Serializable {

    @SerializedName("success-validate") private boolean valid;

}
