/*
 * Maps one reseller customer from a server reply. Summary fields sit at the top level, while game
 * account details are nested: customerInfo wraps a data list of CustomerInfo entries, and each
 * entry holds a Value with ids, contact fields and product. Reaching a user id therefore goes
 * getCustomerInfo().getData().get(i).getValue().getUserId(). Gson leaves any step null when the
 * JSON omits it.
 */
package id.co.obrolia.data.remote.response.reseller.customer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResellerCustomerResponse implements Serializable {

    private CustomerInfoData customerInfo;
    @SerializedName("isFavorite")
    private boolean favourite;
    private String id;
    private String lastPurchase;
    private String location;
    private String name;
    private long totalSales;
    /**
     * The JSON key salesCount maps to totalTransaction, which has no getter; totalSales is the
     * total that is exposed.
     */
    @SerializedName("salesCount")
    private long totalTransaction;

    public CustomerInfoData getCustomerInfo() {
        return customerInfo;
    }

    public String getId() {
        return id;
    }

    public String getLastPurchase() {
        return lastPurchase;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public long getTotalSales() {
        return totalSales;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    /**
     * One info entry: its own id, the owning customer id, a product id and the detailed Value.
     */
    public static class CustomerInfo implements Serializable {

        private String customerId;
        private String id;
        private String productId;
        private Value value;

        public String getCustomerId() {
            return customerId;
        }

        public String getProductId() {
            return productId;
        }

        public Value getValue() {
            return value;
        }
    }

    /**
     * Wrapper for a JSON object holding a data array, following the same pattern as
     * RedeemBracketResponse.
     */
    public static class CustomerInfoData implements Serializable {

        private List<CustomerInfo> data;

        public List<CustomerInfo> getData() {
            return data;
        }
    }

    public static class Value implements Serializable {

        private String email;
        private String gameId;
        /**
         * Named phone here, not phoneNumber as in the request classes.
         */
        private String phone;
        private String productId;
        private String productImage;
        private String productName;
        private String serverId;
        private String userId;
        private String zoneId;

        public String getEmail() {
            return email;
        }

        public String getGameId() {
            return gameId;
        }

        public String getPhone() {
            return phone;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getProductName() {
            return productName;
        }

        public String getServerId() {
            return serverId;
        }

        public String getUserId() {
            return userId;
        }

        public String getZoneId() {
            return zoneId;
        }
    }
}
