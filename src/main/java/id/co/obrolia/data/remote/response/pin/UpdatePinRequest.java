/*
 * Carries a request id, an OTP and the new PIN entered twice.
 */
package id.co.obrolia.data.remote.response.pin;

import java.io.Serializable;

public class UpdatePinRequest implements Serializable {

    private String requestId;
    private String otp;
    private String pin;
    private String confirmPin;

}
