/*
 * Holds the reply after adding customer info: the owning customer id and a separate id of its own.
 * Only customerId has a getter.
 */
package id.co.obrolia.data.remote.response.reseller.customer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResellerCustomerInfoAddResponse implements Serializable {

    @SerializedName("customerId")
    private String customerId;
    private String id;

    public String getCustomerId() {
        return customerId;
    }
}
