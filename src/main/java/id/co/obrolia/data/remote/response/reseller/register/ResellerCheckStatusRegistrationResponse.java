/*
 * Holds the answer to a reseller registration status check as Gson fills it, and turns the numeric
 * acceptance flag into a boolean.
 */
package id.co.obrolia.data.remote.response.reseller.register;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResellerCheckStatusRegistrationResponse implements Serializable {
    private String idRequest;
    private String roleId;
    private String targetUserId;
    @SerializedName("isAccepted")private int accepted;
    private String acceptedDate;

    /**
     * Only the value 1 counts as accepted, so 0, 2 or any other number gives false.
     */
    public boolean isAccepted() {
        return accepted == 1;
    }
}
