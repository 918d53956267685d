/*
 * Carries a request id, an OTP, the old PIN and the new PIN entered twice for confirmation.
 */
package id.co.obrolia.data.remote.response.pin;

import java.io.Serializable;

public class ChangePinRequest implements Serializable {

    private String requestId;
    private String otp;
    private String oldPin;
    private String newPin;
    private String confirmNewPin;

}
