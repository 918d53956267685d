/*
 * Holds the server's answer to a transaction inquiry: ids and a token, base and total price,
 * contact and game account data, phone number history, the product and item, and a GameDetail with
 * a success code and a username. Product converts its int flags to booleans by comparing them with
 * 1, while GameDetail returns its success value raw. Nested classes mirror the JSON objects, and
 * TransactionTelcoInquiryResponse reuses Product and Item as its own field types.
 */
package id.co.obrolia.data.remote.response.transaction.inquiry;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TransactionInquiryResponse implements Serializable {

    private String transactionId;

    /**
     * The JSON key userNameGame fills usernameGame, and the getter uses the field's spelling.
     */
    @SerializedName("userNameGame")
    private String usernameGame;

    private String phoneNumber;

    /**
     * Gson leaves this null when the key is absent, and the getter hands back the stored list
     * itself.
     */
    private List<String> historyPhoneNumber;

    private String email;

    private GameDetail gameDetail;

    private String phoneNumberTelco;

    private String gameId;

    private String zoneId;

    /**
     * price and totalPrice are separate longs from the reply; nothing here computes one from the
     * other.
     */
    private long price;

    private long totalPrice;

    private String transactionCode;

    private String inquiryId;

    private String token;

    private Product product;

    private String paymentId;

    private Item item;

    private String codeGopay;

    private long uniquePriceId;

    public Item getItem() {
        return item;
    }

    public String getGameId() {
        return gameId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getToken() {
        return token;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public String getPhoneNumberTelco() {
        return phoneNumberTelco;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getUsernameGame() {
        return usernameGame;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public Product getProduct() {
        return product;
    }

    public long getUniquePriceId() {
        return uniquePriceId;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public GameDetail getGameDetail() {
        return gameDetail;
    }

    public List<String> getHistoryPhoneNumber() {
        return historyPhoneNumber;
    }

    /**
     * Maps the keys details and user_info onto Detail and UserInfo, with amount as a whole long.
     */
    public static class Info implements Serializable {
        @SerializedName("details")
        private Detail detail;

        @SerializedName("user_info")
        private UserInfo userInfo;

        private String product;

        private long amount;

        private String item;
    }

    public static class Product implements Serializable {

        private String id;

        private String name;

        /**
         * Holds the isZoneId flag as an int, not a zone id string, and has no getter here.
         */
        @SerializedName("isZoneId")
        private int zoneId;

        /**
         * isPromo is also kept as an int with no getter.
         */
        @SerializedName("isPromo")
        private int promo;

        @SerializedName("isVoucher")
        private int voucher;

        @SerializedName("isDirectPayment")
        private int directPayment;

        @SerializedName("isAvailable")
        private int available;

        private String imageBanner;

        private String priceDefault;

        private String imageGame;

        private String gameName;

        public String getId() {
            return id;
        }

        public String getImageGame() {
            return imageGame;
        }

        public String getName() {
            return name;
        }

        /**
         * True only for exactly 1; 0, 2 or a missing key, which leaves 0, all give false.
         */
        public boolean isVoucher() {
            return voucher == 1;
        }

        /**
         * Same rule as isVoucher: only the value 1 gives true.
         */
        public boolean isDirectPayment() {
            return directPayment == 1;
        }

        /**
         * Same rule: only 1 means available, so a reply without isAvailable reads as not
         * available.
         */
        public boolean isAvailable() {
            return available == 1;
        }
    }

    public static class UserInfo implements Serializable {
        private String userId;

        private String zoneId;
    }

    public static class Detail implements Serializable {
        private String username;
    }

    public static class GameDetail implements Serializable {
        /**
         * Returned raw by getSuccess with no conversion, unlike Product's flags.
         */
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

    /**
     * Declared without static, unlike the other nested classes, so Java ties each instance to an
     * enclosing TransactionInquiryResponse.
     */
    public class Item implements Serializable {
        private String id;

        private String name;

        private String codeItemDTU;

        /**
         * The item price is a long, held apart from the response-level price and totalPrice.
         */
        private long price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
