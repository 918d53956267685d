/*
 * Parsed reply to a redeem inquiry: the inquiry and transaction ids, the game account found for
 * the given id, and the product and item being redeemed. Gson maps JSON keys to fields by name,
 * and SerializedName overrides the key where the JSON name differs. Only a few fields have
 * getters. The others are still filled and kept through Java serialization, but nothing outside
 * the class can read them.
 */
package id.co.obrolia.data.remote.response.transaction.redeem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedeemInquiryResponse implements Serializable {
    private String codeGopay;
    private String email;
    private GameDetail gameDetail;
    private String gameId;
    /**
     * The JSON key is userNameGame. Because the annotation fixes the key, renaming this field does
     * not break the mapping.
     */
    @SerializedName("userNameGame")
    private String gameUsername;
    private String inquiryId;
    private Item item;
    private String paymentId;
    private String phoneNumber;
    private String price;
    private Product product;
    private String token;
    private String totalPrice;
    private String transactionCode;
    private String transactionId;
    private String uniquePriceId;
    private String zoneId;

    public String getGameId() {
        return gameId;
    }

    public String getGameUsername() {
        return gameUsername;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public Item getItem() {
        return item;
    }

    public Product getProduct() {
        return product;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Every flag here stays a raw integer with no boolean accessor. Outside code can read only the
     * image and the name.
     */
    public static class Product implements Serializable {
        @SerializedName("isActive")
        private int active;
        private String adnCode;
        @SerializedName("isAlphaNumeric")
        private int alphaNumeric;
        private int canGifting;
        private String codeProductDTU;
        private String gameName;
        @SerializedName("isHaveRedirectPage")
        private int haveRedirectPage;
        private String id;
        private String image;
        private String imageBanner;
        private String name;
        private String paymentType;
        private String priceDefault;
        @SerializedName("isPromo")
        private int promo;
        @SerializedName("isQuickPurchase")
        private int quickPurchase;
        @SerializedName("isReseller")
        private int reseller;
        private String slug;
        private String urlRedirect;
        @SerializedName("isVoucher")
        private int voucher;
        @SerializedName("isZoneId")
        private int zoneId;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }
    }

    public static class Item implements Serializable {
        @SerializedName("isActive")
        private int active;
        private String id;
        private String image;
        @SerializedName("codeItemDTU")
        private String itemDTUCode;
        private String name;
        /**
         * Unlike the top-level price string, the item price is read as a long. The JSON value must
         * be a whole number within long range, or parsing fails.
         */
        private long price;
        @SerializedName("isPromo")
        private String promo;
        private String promotion;

        public String getName() {
            return name;
        }
    }

    /**
     * Result of the game account lookup: success is the raw code and username the returned name.
     * The settlement response reuses this same type for its gameDetail.
     */
    public static class GameDetail implements Serializable {
        private int success;
        @SerializedName("userName")
        private String username;

        public int getSuccess() {
            return success;
        }

        public String getUsername() {
            return username;
        }
    }
}
