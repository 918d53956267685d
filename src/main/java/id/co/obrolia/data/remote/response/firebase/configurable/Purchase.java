/*
 * Wraps one Payment under the capitalised key "Payment"; getPayment returns null if that key is
 * absent, and setPayment may store null.
 */
package id.co.obrolia.data.remote.response.firebase.configurable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Purchase implements Serializable {

    @SerializedName("Payment")
    private Payment payment;

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }
}
