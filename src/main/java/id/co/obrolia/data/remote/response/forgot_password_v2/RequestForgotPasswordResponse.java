/*
 * Carries a code, a message and a token as read-only strings; nothing in the class sets them, so
 * deserialization fills them.
 */
package id.co.obrolia.data.remote.response.forgot_password_v2;

import java.io.Serializable;

public class RequestForgotPasswordResponse implements Serializable {
    private String code;

    private String message;

    private String token;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }
}
