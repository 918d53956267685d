/*
 * Parsed result of settling a transaction: ids, payment and contact details, prices, status,
 * reward data, and nested product, item and payment-page configuration. Gson fills the fields.
 * SerializedName maps settlementId to inquiryId and id to transactionId, and all other keys match
 * field names. Setters for status, message, item, reward and the transaction fields let code
 * overwrite parsed values afterwards. getTransactionStatus() converts the current raw status
 * string on every call and does not cache the result.
 */
package id.co.obrolia.data.remote.response.transaction.settlement;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.constants.TransactionStatus;
import id.co.obrolia.data.remote.response.transaction.redeem.RedeemInquiryResponse;

import java.io.Serializable;

public class TransactionSettlementResponse implements Serializable {
    private ElisaConfig elisaConfig;
    private String email;
    private String errorMessage;
    /**
     * Reuses the inquiry response's GameDetail type, so this JSON object is read with the same
     * success and userName keys.
     */
    private RedeemInquiryResponse.GameDetail gameDetail;
    private String gameId;
    /**
     * The JSON key settlementId fills inquiryId, so getInquiryId() returns the settlement id.
     */
    @SerializedName("settlementId")
    private String inquiryId;
    /**
     * Stored as a raw integer, and isHaveReward() treats only 1 as true. setHaveReward(1) turns
     * the reward on, while 0 or any other value reads as off.
     */
    private int isHaveReward;
    private Item item;
    private String message;
    private String paymentMethodId;
    private String paymentName;
    private String pgpToken;
    private String phoneNumber;
    /**
     * Prices and uniquePriceId are longs, so their JSON values must be whole numbers within long
     * range or parsing fails.
     */
    private long price;
    private Product product;
    private String rewardName;
    private String status;
    private long totalPrice;
    private String transaction;
    private String transactionCode;
    /**
     * The JSON key id fills transactionId. setTransactionId overwrites the parsed value but does
     * not change this mapping.
     */
    @SerializedName("id")
    private String transactionId;
    private long uniquePriceId;
    private String zoneId;

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public ElisaConfig getElisaConfig() {
        return elisaConfig;
    }

    public String getEmail() {
        return email;
    }

    public RedeemInquiryResponse.GameDetail getGameDetail() {
        return gameDetail;
    }

    public String getGameId() {
        return gameId;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public Item getItem() {
        return item;
    }

    public String getMessage() {
        return message;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public String getPgpToken() {
        return pgpToken;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public long getPrice() {
        return price;
    }

    public Product getProduct() {
        return product;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getStatus() {
        return status;
    }

    public long getTotalPrice() {
        return totalPrice;
    }

    public String getTransaction() {
        return transaction;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * The result is computed from the status field at call time, so a later setStatus changes what
     * this returns. TransactionStatus.getEnumTransactionStatus does the conversion.
     */
    public TransactionStatus getTransactionStatus() {
        return TransactionStatus.getEnumTransactionStatus(status);
    }

    public String getZoneId() {
        return zoneId;
    }

    public boolean isHaveReward() {
        return isHaveReward == 1;
    }

    public void setHaveReward(int isHaveReward) {
        this.isHaveReward = isHaveReward;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Payment-page data: checkout URL, deep link, QR code string and timer count. timerCount stays
     * 0 if its key is missing, and paymentMethod is filled but has no getter.
     */
    public static class ElisaConfig implements Serializable {
        private String checkoutUrl;
        private String deepLink;
        private String paymentMethod;
        private String qrCode;
        private int timerCount;

        public String getCheckoutUrl() {
            return checkoutUrl;
        }

        public String getDeepLink() {
            return deepLink;
        }

        public String getQrCode() {
            return qrCode;
        }

        public int getTimerCount() {
            return timerCount;
        }
    }

    /**
     * Flags are integers. isGarviRia() and isVoucher() return true only for 1, so a missing key
     * (left at 0) reads as false. codeProductDTU fills productDTUCode, which has no getter.
     */
    public static class Product implements Serializable {
        private int canGifting;
        private String gameName;
        private String id;
        private String image;
        private String imageBanner;
        private int isGarviRia;
        private int isPromo;
        private int isVoucher;
        private int isZoneId;
        private String name;
        private String priceDefault;
        @SerializedName("codeProductDTU")
        private String productDTUCode;
        private long totalPrice;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public boolean isGarviRia() {
            return isGarviRia == 1;
        }

        public String getName() {
            return name;
        }

        public boolean isVoucher() {
            return isVoucher == 1;
        }
    }

    /**
     * The item name has a setter, so code can replace the parsed name. codeItemDTU fills
     * itemDTUCode, which has no getter.
     */
    public static class Item implements Serializable {
        private String id;
        @SerializedName("codeItemDTU")
        private String itemDTUCode;
        private String name;
        private long price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
