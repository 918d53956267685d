/*
 * Holds a message and a code string; only the message has a getter.
 */
package id.co.obrolia.data.remote.response.auth0_v2;

import java.io.Serializable;

public class ValidateAdditionalInfoResponse implements Serializable {

    private String message;
    private String code;

    public String getMessage() {
        return message;
    }
}
