/*
 * Models one purchase in detail: item, payment channel and price, product, game account ids,
 * inquiry result and purchase date. Gson fills it, mapping the keys paymentChannel and
 * upointInquiryResponse onto the payment and inquiry fields, and the nested static classes mirror
 * the nested JSON objects. Only the game id, zone id and product can be read through getters. The
 * inquiry username sits three levels down, under info then details.
 */
package id.co.obrolia.data.remote.response.transaction.history;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.data.remote.response.product.ProductResponse;

import java.io.Serializable;

public class TransactionDetailResponse implements Serializable {

    private int id;

    private Item item;

    /**
     * The JSON object paymentChannel fills Payment, which itself has a paymentChannel string
     * field, so the same key appears at two levels.
     */
    @SerializedName("paymentChannel")
    private Payment payment;

    /**
     * isTelco and isPaymentDigicore arrive as ints, not booleans.
     */
    private int isTelco;

    private String phoneNumber;

    @SerializedName("upointInquiryResponse")
    private Inquiry inquiry;

    private Product product;

    private String gameId;

    private String zoneId;

    private String userNameGame;

    private DatePurchase datePurchase;

    private String productType;

    private String transactionCode;

    private int isPaymentDigicore;

    private String status;

    public String getGameId() {
        return gameId;
    }

    public Product getProduct() {
        return product;
    }

    public String getZoneId() {
        return zoneId;
    }

    public static class Product implements Serializable {
        private String id;

        private String name;

        private String slug;

        private String image;

        private String imageBanner;

        /**
         * Reuses the color type from ProductResponse instead of a class of its own.
         */
        private ProductResponse.Color color;

        public String getId() {
            return id;
        }

        public String getSlug() {
            return slug;
        }
    }

    public static class DatePurchase implements Serializable {
        private String date;
    }

    public static class Item implements Serializable {
        private String id;

        private String name;
    }

    public static class Payment implements Serializable {
        private String paymentChannel;

        private long price;
    }

    public static class Inquiry implements Serializable {
        /**
         * The info key leads to InquiryInfo, whose details key leads to InquiryDetail and its
         * username.
         */
        @SerializedName("info")
        private InquiryInfo inquiryInfo;

    }

    public static class InquiryInfo implements Serializable {
        @SerializedName("details")
        private InquiryDetail inquiryDetail;
    }

    public static class InquiryDetail implements Serializable {
        private String username;
    }
}
