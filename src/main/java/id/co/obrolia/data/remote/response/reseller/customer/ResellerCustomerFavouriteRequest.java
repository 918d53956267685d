/*
 * Request body that sets a customer's favourite flag.
 */
package id.co.obrolia.data.remote.response.reseller.customer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResellerCustomerFavouriteRequest implements Serializable {

    /**
     * Sent as an integer under isFavorite: setFavourite(true) stores 1 and false stores 0. The
     * value is 0 before any call.
     */
    @SerializedName("isFavorite")
    private int favourite;

    public void setFavourite(boolean isFavourite) {
        this.favourite = (isFavourite ? 1 : 0);
    }
}
