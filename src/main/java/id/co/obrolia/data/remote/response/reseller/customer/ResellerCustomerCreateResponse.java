/*
 * Holds the reply after creating a reseller customer. Callers read only the new id, and favourite
 * is taken from the JSON key isFavorite.
 */
package id.co.obrolia.data.remote.response.reseller.customer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResellerCustomerCreateResponse implements Serializable {

    @SerializedName("isFavorite")
    private boolean favorite;
    private String id;
    private String lastPurchase;
    private String name;
    private long totalTransaction;

    public String getId() {
        return id;
    }
}
