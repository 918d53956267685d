/*
 * Models a telco product catalogue. It holds five separate lists of ProductTelco entries:
 * flashsale, forYou, alvaNo, promo and regular. Each entry can carry its own Quota and payment
 * channels, and can nest further products through nextLevel. No constructor or setter here assigns
 * any field, so every value comes from deserialization. A list or field missing from the payload
 * stays at its Java default (null, 0 or false), so callers must null-check each list before
 * iterating.
 */
package id.co.obrolia.data.remote.response.product.telco;

import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;

import java.io.Serializable;
import java.util.List;

public class ProductTelcoResponse implements Serializable {
    private List<ProductTelco> flashsale;
    private List<ProductTelco> forYou;
    private List<ProductTelco> alvaNo;
    private List<ProductTelco> promo;
    private List<ProductTelco> regular;

    /**
     * One product entry. price, startDate and endDate are kept as raw strings, so any numeric or
     * date parsing is left to the caller.
     */
    public static class ProductTelco implements Serializable {
        private int available;
        private String bid;
        private String description;
        private String endDate;
        private String gameName;
        private String id;
        private String image;
        private String name;
        /**
         * Holds child products of the same type, so a product can form a tree. Recursive walks
         * must stop at a null or empty list.
         */
        private List<ProductTelco> nextLevel;
        /**
         * Payment channels reuse the nested type from PaymentMethodResponse rather than defining
         * one here.
         */
        private List<PaymentMethodResponse.PaymentChannel> paymentChannel;
        private String price;
        private boolean isPersonalizedOffer;
        private String promoType;
        /**
         * Null when the payload has no quota object, so check it before calling getAvailableQuota
         * or getQuota.
         */
        private Quota quota;
        private String startDate;

        public int getAvailable() {
            return available;
        }

        public String getBid() {
            return bid;
        }

        public String getDescription() {
            return description;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getGameName() {
            return gameName;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public boolean isPersonalizedOffer() {
            return isPersonalizedOffer;
        }

        public String getName() {
            return name;
        }

        public List<ProductTelco> getNextLevel() {
            return nextLevel;
        }

        public List<PaymentMethodResponse.PaymentChannel> getPaymentChannel() {
            return paymentChannel;
        }

        public String getPrice() {
            return price;
        }

        public String getPromoType() {
            return promoType;
        }

        public Quota getQuota() {
            return quota;
        }

        public String getStartDate() {
            return startDate;
        }
    }

    /**
     * Per-product quota counters. Only availableQuota and quota have getters; promoStatus and
     * statusMessage are held without accessors.
     */
    public static class Quota implements Serializable {
        private int availableQuota;
        private int promoStatus;
        private int quota;
        private String statusMessage;

        public int getAvailableQuota() {
            return availableQuota;
        }

        public int getQuota() {
            return quota;
        }
    }

    public List<ProductTelco> getFlashsale() {
        return flashsale;
    }

    public List<ProductTelco> getForYou() {
        return forYou;
    }

    public List<ProductTelco> getAlvaNo() {
        return alvaNo;
    }

    public List<ProductTelco> getPromo() {
        return promo;
    }

    public List<ProductTelco> getRegular() {
        return regular;
    }
}
