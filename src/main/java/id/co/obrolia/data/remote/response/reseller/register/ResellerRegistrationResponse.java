/*
 * Carries the fields of a reseller registration reply as Gson fills them, with no accessors.
 */
package id.co.obrolia.data.remote.response.reseller.register;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResellerRegistrationResponse implements Serializable {
    private String idRequest;
    private String roleId;
    private String targetUserId;
    /**
     * The JSON key isAccepted is read into an int here, not a boolean.
     */
    @SerializedName("isAccepted") private int accepted;
    private String acceptedDate;
}
