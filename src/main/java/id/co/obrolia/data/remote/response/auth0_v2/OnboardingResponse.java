/*
 * Holds a tag, a type, untyped requirements and a token; only the token has a getter.
 */
package id.co.obrolia.data.remote.response.auth0_v2;

import java.io.Serializable;

public class OnboardingResponse implements Serializable {

    private String tag;
    private String type;

    private Object requirements;
    private String token;

    public String getToken() {
        return token;
    }
}
