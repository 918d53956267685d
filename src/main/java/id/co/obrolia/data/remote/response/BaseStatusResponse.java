package id.co.obrolia.data.remote.response;

import java.io.Serializable;

/**
 * If a key is absent from the JSON, code stays 0 and message stays null.
 */
public class BaseStatusResponse implements Serializable {

    private int code;

    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(final int code) {
        this.code = code;
    }

    public void setMessage(final String message) {
        this.message = message;
    }
}
