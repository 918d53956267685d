/*
 * Read-only holder for an authentication reply, with auth id, realm, success URL and token id,
 * plus a list of CallbackResponse entries that each carry their own input and output name-value
 * pairs.
 */
package id.co.obrolia.data.remote.response.auth0_v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AuthenticationResponse implements Serializable {
    private String authId, realm, successUrl, tokenId;
    /**
     * Starts as an empty list, so a reply without a callbacks key gives an empty list rather than
     * null when Gson builds the object through its no-argument constructor.
     */
    private List<CallbackResponse> callbacks = new ArrayList<>();

    public String getAuthId() {
        return authId;
    }

    public List<CallbackResponse> getCallbacks() {
        return callbacks;
    }

    public String getRealm() {
        return realm;
    }

    public String getSuccessUrl() {
        return successUrl;
    }

    public String getTokenId() {
        return tokenId;
    }
}
