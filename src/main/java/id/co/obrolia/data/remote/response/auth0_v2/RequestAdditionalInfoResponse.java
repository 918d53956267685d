/*
 * Holds one token string; unlike the classes beside it, it is not Serializable.
 */
package id.co.obrolia.data.remote.response.auth0_v2;

public class RequestAdditionalInfoResponse {

    private String token;

    public String getToken() {
        return token;
    }
}
