// A stand-in for Fast Android Networking's ANError, which no registry serves.
package com.androidnetworking.error;

/** The failure a networking request reports. */
public class ANError extends Exception {
    public ANError() {
    }

    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }
}
