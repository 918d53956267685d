/*
 * Holds the inputs of a phone-number based inquiry: product, telco phone number, payment, chat ids
 * and gifting details. Getters and setters pass values through unchanged, and every setter returns
 * void. Unlike the other inquiry requests it has no game, zone or server fields.
 */
package id.co.obrolia.data.remote.response.transaction.inquiry;

import java.io.Serializable;

public class TransactionTelcoInquiryRequest implements Serializable {

    private String productId;

    /**
     * Named phoneNumberTelco, the same field name the inquiry responses use.
     */
    private String phoneNumberTelco;

    private String paymentId;

    private String bidDigicore;

    private String chatChannelId;

    private String chatRoomId;

    private String userIdGifting;

    /**
     * Defaults to false; isFlagGifting returns it unchanged instead of converting it to text.
     */
    private boolean flagGifting;

    public String getBidDigicore() {
        return bidDigicore;
    }

    public String getChatChannelId() {
        return chatChannelId;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPhoneNumberTelco() {
        return phoneNumberTelco;
    }

    public String getProductId() {
        return productId;
    }

    public String getUserIdGifting() {
        return userIdGifting;
    }

    public boolean isFlagGifting() {
        return flagGifting;
    }

    /**
     * Returns void like every setter here, so values are set one statement at a time.
     */
    public void setBidDigicore(String bidDigicore) {
        this.bidDigicore = bidDigicore;
    }

    public void setChatChannelId(String chatChannelId) {
        this.chatChannelId = chatChannelId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setFlagGifting(boolean flagGifting) {
        this.flagGifting = flagGifting;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPhoneNumberTelco(String phoneNumberTelco) {
        this.phoneNumberTelco = phoneNumberTelco;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setUserIdGifting(String userIdGifting) {
        this.userIdGifting = userIdGifting;
    }
}
