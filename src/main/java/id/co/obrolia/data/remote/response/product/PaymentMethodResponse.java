/*
 * Models a catalog's payment options as read from JSON: a catalog id and a list of payment
 * channels. Each channel carries its price, discount, display data and an optional cashback
 * config. Field names serve as JSON keys except where a SerializedName annotation renames them.
 * Helper getters turn the string discount and original price into numbers and map the menuPayment
 * string to the PaymentMethod and PaymentMethodCode enums.
 */
package id.co.obrolia.data.remote.response.product;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.constants.PaymentMethod;
import id.co.obrolia.constants.PaymentMethodCode;

import java.io.Serializable;
import java.util.List;

import app.common.toast.ErrorLogger;

public class PaymentMethodResponse implements Serializable {
    private String catalogId;
    private List<PaymentChannel> paymentChannel;

    public String getCatalogId() {
        return catalogId;
    }

    public List<PaymentChannel> getPaymentChannel() {
        return paymentChannel;
    }

    public static class PaymentChannel implements Serializable {
        private CashBackConfig cashBackConfig;
        private String channelId;
        private String displayNamePaymentChannel;
        private String discount;
        private String imagePayment;
        /**
         * Inside a channel, the JSON key "paymentChannel" holds a single string and lands here,
         * unlike the outer class's list field of the same name.
         */
        @SerializedName("paymentChannel")
        private String paymentChannelValue;
        @SerializedName("pricePaymentChannel")
        private long paymentChannelPrice;
        private String originalPrice;
        @SerializedName("codePaymentChannel")
        private String paymentChannelCode;

        private String menuPayment;

        /**
         * Any exception from the enum lookup is logged through ErrorLogger and turned into null,
         * so callers must handle a null code.
         */
        public PaymentMethodCode getPaymentMethodCode() {
            try {
                return PaymentMethodCode.getEnumPaymentMethod(menuPayment);
            } catch (Exception e) {
                ErrorLogger.INSTANCE.log(e);
                return null;
            }
        }

        public CashBackConfig getCashBackConfig() {
            return cashBackConfig;
        }

        /**
         * Falls back to 0 on any parse failure, including a null discount, so "12.5" gives 12.5
         * and "abc" or null gives 0.0.
         */
        public double getDiscountAsDouble() {
            try {
                return Double.valueOf(discount);
            } catch (Exception e) {
                return 0;
            }
        }

        public String getDiscount() {
            return discount;
        }

        /**
         * Unlike getDiscountAsDouble, nothing catches the error here: Long.parseLong throws
         * NumberFormatException for null, for decimals such as "12.5" and for non-digits.
         */
        public long getDiscountAsLong() {
            return Long.parseLong(discount);
        }

        /**
         * A null name becomes "", so the result can be displayed or compared without a null check.
         */
        public String getDisplayNamePaymentChannel() {
            return displayNamePaymentChannel == null ? "" : displayNamePaymentChannel;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getImagePayment() {
            return imagePayment;
        }

        public String getMenuPayment() {
            return menuPayment;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        /**
         * Throws NumberFormatException when originalPrice is null or is not a whole number, with
         * no fallback.
         */
        public long getOriginalPriceAsLong() {
            return Long.parseLong(originalPrice);
        }

        public String getPaymentChannelCode() {
            return paymentChannelCode;
        }

        public long getPaymentChannelPrice() {
            return paymentChannelPrice;
        }

        public String getPaymentChannelValue() {
            return paymentChannelValue;
        }

        /**
         * Unlike getPaymentMethodCode, there is no try/catch here, so whatever the lookup does
         * with an unknown menuPayment reaches the caller.
         */
        public PaymentMethod getPaymentMethod() {
            return PaymentMethod.getEnumPaymentMethod(menuPayment);
        }

        /**
         * Cashback settings for the channel, read straight from JSON with no parsing or defaults
         * applied here.
         */
        public class CashBackConfig implements Serializable {
            private double lorviZo;
            private String directPrize;
            private String nominalDiscount;
            private String typeCode;
            private String typeDiscount;

            public double getLorviZo() {
                return lorviZo;
            }

            public String getDirectPrize() {
                return directPrize;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public String getTypeDiscount() {
                return typeDiscount;
            }
        }
    }
}
