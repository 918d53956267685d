/*
 * Holds a login reply made of an auth id and its callbacks; both have defaults, so a missing key
 * leaves an empty string or list instead of null.
 */
package id.co.obrolia.data.remote.response.auth0_v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoginResponse implements Serializable {

    private String authId = "";

    private List<CallbackResponse> callbacks = new ArrayList<>();

    public String getAuthId() {
        return authId;
    }

    public List<CallbackResponse> getCallbacks() {
        return callbacks;
    }
}
