/*
 * Holds an auth id fixed at construction and a callback list that starts empty and can be swapped
 * through setCallbacks, along with a phone number field.
 */
package id.co.obrolia.data.remote.response.auth0_v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubmitPasscodeRequest implements Serializable {

    private String authId;
    private List<CallbackResponse> callbacks = new ArrayList<>();
    private String phoneNumber;

    public SubmitPasscodeRequest(String authId) {
        this.authId = authId;
    }

    public String getAuthId() {
        return authId;
    }

    public void setCallbacks(List<CallbackResponse> callbacks) {
        this.callbacks = callbacks;
    }
}
