/*
 * Nested error detail holding an error code string and a message, both null when the JSON leaves
 * them out.
 */
package id.co.obrolia.data.remote.response.auth0_v2;

import java.io.Serializable;

public class ErrorDetailResponse implements Serializable {

    private String errorCode;
    private String errorMsg;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
