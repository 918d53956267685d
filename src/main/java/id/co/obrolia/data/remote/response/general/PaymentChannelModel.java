/*
 * Groups a payment channel with its price, discount, several codes, an int status and a flag;
 * prices stay strings, and nothing exposes the fields.
 */
package id.co.obrolia.data.remote.response.general;

import java.io.Serializable;

public class PaymentChannelModel implements Serializable {
    private String paymentChannel;

    private String price;

    private String discount;

    private String upointCode;

    private String adnCode;

    private String codePaymentChannel;

    private int revenueStatus;

    private String codeNBP;

    private String flag;
}
