package id.co.obrolia.data.remote.response;

import java.io.Serializable;

/**
 * If a key is absent from the JSON, code stays 0 and message stays null.
 */
public class BaseStatusResponse implements Serializable {

    private int code;

    private String message;

    private String detail;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The status detail some error bodies carry (AuthInterceptor looks for "expired token" in it).
     */
    public String getDetail() {
        return detail;
    }

    public void setCode(final int code) {
        this.code = code;
    }

    public void setMessage(final String message) {
        this.message = message;
    }
}
