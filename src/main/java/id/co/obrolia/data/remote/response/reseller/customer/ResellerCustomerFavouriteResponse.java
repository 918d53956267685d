/*
 * Holds the reply to a favourite change. Here isFavorite is read back as a boolean, whereas the
 * request sends it as 1 or 0.
 */
package id.co.obrolia.data.remote.response.reseller.customer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResellerCustomerFavouriteResponse implements Serializable {

    @SerializedName("isFavorite")
    private boolean favourite;
    private String id;
    private String lastPurchase;
    private String name;
    private long totalTransaction;

    public String getId() {
        return id;
    }

    public boolean isFavourite() {
        return favourite;
    }
}
