/*
 * Holds the request id returned by an OTP request, read through getReqId().
 */
package id.co.obrolia.data.remote.response.transaction.request_otp;

import java.io.Serializable;

public class TransactionRequestOtpResponse implements Serializable {
    private String reqId;

    public String getReqId() {
        return reqId;
    }
}
