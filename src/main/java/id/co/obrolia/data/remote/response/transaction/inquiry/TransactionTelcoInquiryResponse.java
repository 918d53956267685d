/*
 * Holds the reply to a phone-number inquiry: ids, token, prices, phone numbers, reward data and
 * the chosen product and item. It reuses the Product and Item types of TransactionInquiryResponse,
 * and reads its reward flag from an int.
 */
package id.co.obrolia.data.remote.response.transaction.inquiry;

import java.io.Serializable;
import java.util.List;

public class TransactionTelcoInquiryResponse implements Serializable {

    private String transactionId;

    private String phoneNumberTelco;

    /**
     * Gson leaves this null when the key is absent, and the getter returns the stored list itself.
     */
    private List<String> historyPhoneNumber;

    private String email;

    private long uniquePriceId;

    private TransactionInquiryResponse.Product product;

    private TransactionInquiryResponse.Item item;

    private String paymentId;

    private long price;

    private String inquiryId;

    private String token;

    private long totalPrice;

    private String phoneNumber;

    private String bidDigicore;

    /**
     * An int flag from the JSON; isHaveReward turns it into a boolean.
     */
    private int isHaveReward;

    private String rewardName;

    public List<String> getHistoryPhoneNumber() {
        return historyPhoneNumber;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    /**
     * True only for exactly 1, so a missing key, which leaves 0, means no reward.
     */
    public boolean isHaveReward() {
        return isHaveReward == 1;
    }

    public TransactionInquiryResponse.Item getItem() {
        return item;
    }

    public String getPhoneNumberTelco() {
        return phoneNumberTelco;
    }

    public TransactionInquiryResponse.Product getProduct() {
        return product;
    }

    public String getRewardName() {
        return rewardName;
    }

    public long getTotalPrice() {
        return totalPrice;
    }

    public String getTransactionId() {
        return transactionId;
    }

}
