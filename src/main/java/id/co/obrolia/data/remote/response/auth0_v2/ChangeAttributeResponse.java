/*
 * Holds a single token string taken from the reply body.
 */
package id.co.obrolia.data.remote.response.auth0_v2;

import java.io.Serializable;

public class ChangeAttributeResponse implements Serializable {

    private String token;

    public String getToken() {
        return token;
    }
}
