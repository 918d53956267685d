/*
 * Holds the parsed description of one redeemable voucher: the item and product it unlocks, and the
 * input rules for that product. Gson fills each field from the JSON key with the same name unless
 * a SerializedName annotation sets the key. The nested Product, Item and ServerOption types mirror
 * nested JSON objects. Each one implements Serializable so the whole tree can go through Java
 * serialization.
 */
package id.co.obrolia.data.remote.response.transaction.redeem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DetailVoucher implements Serializable {
    private String channel;
    private String id;
    private Item item;
    private String itemId;
    private Product product;
    private String productId;
    private String productName;

    public String getId() {
        return id;
    }

    public Item getItem() {
        return item;
    }

    public String getItemId() {
        return itemId;
    }

    public Product getProduct() {
        return product;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Product flags arrive as integers. Each is* accessor treats only the value 1 as true, so 0,
     * any other number, or a missing key (left at 0) reads as false. For example, alphaNumeric = 2
     * makes isAlphaNumeric() return false.
     */
    public static class Product implements Serializable {
        @SerializedName("isActive")
        private int active;
        @SerializedName("isAlphaNumeric")
        private int alphaNumeric;
        private String productBanner;
        private String productImage;
        @SerializedName("isServerIdRequired")
        private int server;
        @SerializedName("serverIdOptions")
        private List<ServerOption> serverOptions;
        @SerializedName("isVoucher")
        private int voucher;
        @SerializedName("isZoneId")
        private int zoneId;

        public String getProductImage() {
            return productImage;
        }

        public List<ServerOption> getServerOptions() {
            return serverOptions;
        }

        public boolean isAlphaNumeric() {
            return alphaNumeric == 1;
        }

        public boolean isServerIdRequired() {
            return server == 1;
        }

        public boolean isZoneId() {
            return zoneId == 1;
        }
    }

    public static class Item implements Serializable {
        private String image;
        private String name;
        private String price;

        public String getName() {
            return name;
        }
    }

    /**
     * Pairs a text with a value. Both getters return the parsed strings unchanged, and either one
     * is null if its key is missing.
     */
    public static class ServerOption implements Serializable {
        private String optionText;
        private String optionValue;

        public String getOptionText() {
            return optionText;
        }

        public String getOptionValue() {
            return optionValue;
        }
    }
}
