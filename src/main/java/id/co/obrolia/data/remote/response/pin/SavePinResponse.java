/*
 * Maps the success-set key to a boolean that defaults to false.
 */
package id.co.obrolia.data.remote.response.pin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SavePinResponse implements Serializable {

    @SerializedName("success-set") private boolean success = false;

}
