/*
 * Holds a page of transaction history: a list of Transaction entries plus a meta block of type
 * BaseMetaResponse. Entries resemble TransactionDetailResponse but declare their own nested
 * classes, so a change to the shared JSON shape is made separately in each file. The class also
 * implements TransactionHistoryResponseMapper, which declares no methods.
 */
package id.co.obrolia.data.remote.response.transaction.history;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.data.remote.response.BaseMetaResponse;
import id.co.obrolia.data.remote.response.product.ProductResponse;

import java.io.Serializable;
import java.util.List;

public class TransactionHistoryResponse implements Serializable, TransactionHistoryResponseMapper {

    /**
     * Gson leaves this null when the reply has no data key, and no getter is provided for it here.
     */
    private List<Transaction> data;

    private BaseMetaResponse meta;

    public static class Transaction implements Serializable {

        private int id;

        private Item item;

        @SerializedName("paymentChannel")
        private Payment payment;

        private int isTelco;

        @SerializedName("upointInquiryResponse")
        private Inquiry inquiry;

        /**
         * The JSON key transactionCode is read into purchaseId here, while
         * TransactionDetailResponse keeps it as transactionCode.
         */
        @SerializedName("transactionCode")
        private String purchaseId;

        private Product product;

        /**
         * productType appears both on the entry and inside Product; getProductType returns only
         * this entry-level value.
         */
        private String productType;

        private String gameId;

        private String zoneId;

        private String userNameGame;

        private DatePurchase datePurchase;

        private int isPaymentDigicore;

        private String status;

        public String getGameId() {
            return gameId;
        }

        public Product getProduct() {
            return product;
        }

        public String getProductType() {
            return productType;
        }

        public String getZoneId() {
            return zoneId;
        }
    }

    /**
     * Declared beside Transaction rather than inside it, and used as the type of Transaction's
     * product field.
     */
    public static class Product implements Serializable {

        private String id;

        private String name;

        private String slug;

        private String image;

        private String imageBanner;

        private String productType;

        /**
         * Uses ProductResponse's color type, as TransactionDetailResponse.Product does.
         */
        private ProductResponse.Color color;

        public String getId() {
            return id;
        }

        public String getSlug() {
            return slug;
        }
    }

    public static class Item implements Serializable {
        private String id;

        private String name;
    }

    public static class Payment implements Serializable {
        private String paymentChannel;

        private long price;
    }

    public static class DatePurchase implements Serializable {
        private String date;
    }

    public static class InquiryDetail implements Serializable {
        private String username;
    }

    public static class InquiryInfo implements Serializable {
        @SerializedName("details")
        private InquiryDetail inquiryDetail;
    }

    /**
     * Inquiry, InquiryInfo and InquiryDetail nest as info, then details, then username, following
     * the SerializedName keys.
     */
    public static class Inquiry implements Serializable {
        @SerializedName("info")
        private InquiryInfo inquiryInfo;
    }
}
