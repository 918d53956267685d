/*
 * Collects the state of one telco purchase as it moves through inquiry, payment and settlement,
 * and turns that state into a settlement request. Callers fill it through setters as each step
 * finishes. createSettlementRequest then reads the payment contact, OTP, request id, gifting
 * fields and the stored inquiry response. Because the class is Serializable, the whole object can
 * be carried by Java serialization, except the transient bonus list.
 */
package id.co.obrolia.page.shop.purchase_telco.model;

import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.data.remote.response.product.telco.ProductTelcoResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionTelcoInquiryResponse;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementRequest;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PurchaseTelcoModel implements Serializable {

    private String bidDigicore;
    private String chatChannelId;
    private String chatRoomId;
    private String inquiryId;
    /**
     * Must be set before createSettlementRequest runs, because that method calls getters on it
     * directly.
     */
    private TransactionTelcoInquiryResponse inquiryResponse;

    private ProductResponse.Product product;
    private ProductTelcoResponse.ProductTelco ProductTelco;
    private String otp;
    private PaymentMethodResponse.PaymentChannel paymentChannel;
    private String paymentEmail;
    private String paymentPhoneNumber;
    private String reqId;
    private TransactionSettlementResponse settlementResponse;

    private boolean isPersonalizedOffer;
    private boolean flagGifting;
    private String phoneNumberGift;
    /**
     * Kept for callers to read back; createSettlementRequest does not copy it into the request.
     */
    private String userIdGifting;

    /**
     * Marked transient, so default serialization drops it and it comes back null after
     * deserialization.
     */
    private transient List<String> bonusList;

    /**
     * Builds a new request on every call from the fields as they stand, so setter calls made later
     * affect only requests built later.
     */
    public TransactionSettlementRequest createSettlementRequest() {
        TransactionSettlementRequest request = new TransactionSettlementRequest();
        request.setPhoneNumber(paymentPhoneNumber);
        request.setOtp(otp);
        request.setEmail(paymentEmail);
        // Both ids come from inquiryResponse, not from the inquiryId field. A null inquiryResponse
        // throws NullPointerException here, even when inquiryId has been set.
        request.setInquiryId(inquiryResponse.getInquiryId());
        request.setTransactionId(inquiryResponse.getTransactionId());
        request.setReqId(reqId);
        // Gifting fields are copied only when the flag is true, so the request's flag is either
        // set to true or never touched. For example, flagGifting true with phoneNumberGift "" sets
        // the flag but sends no gift number.
        if(isFlagGifting()) {
            request.setFlagGifting(flagGifting);
            // isNotEmpty rejects both null and "", but it lets a whitespace-only number through.
            if(StringUtils.isNotEmpty(phoneNumberGift)) {
                request.setPhoneNumberGift(phoneNumberGift);
            }
        }
        return request;
    }

    public void setPhoneNumberGift(String phoneNumberGift) {
        this.phoneNumberGift = phoneNumberGift;
    }

    public void setProduct(ProductResponse.Product product) {
        this.product = product;
    }

    public void setProductTelco(ProductTelcoResponse.ProductTelco productTelco) {
        ProductTelco = productTelco;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setSettlementResponse(TransactionSettlementResponse settlementResponse) {
        this.settlementResponse = settlementResponse;
    }

    public void setUserIdGifting(String userIdGifting) {
        this.userIdGifting = userIdGifting;
    }

    public String getBidDigicore() {
        return bidDigicore;
    }

    public String getChatChannelId() {
        return chatChannelId;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public TransactionTelcoInquiryResponse getInquiryResponse() {
        return inquiryResponse;
    }

    public PaymentMethodResponse.PaymentChannel getPaymentChannel() {
        return paymentChannel;
    }

    public String getPaymentEmail() {
        return paymentEmail;
    }

    public String getPaymentPhoneNumber() {
        return paymentPhoneNumber;
    }

    public ProductResponse.Product getProduct() {
        return product;
    }

    public ProductTelcoResponse.ProductTelco getProductTelco() {
        return ProductTelco;
    }

    public TransactionSettlementResponse getSettlementResponse() {
        return settlementResponse;
    }

    public String getUserIdGifting() {
        return userIdGifting;
    }

    public boolean isFlagGifting() {
        return flagGifting;
    }

    public boolean isPersonalizedOffer() {
        return isPersonalizedOffer;
    }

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

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public void setInquiryResponse(TransactionTelcoInquiryResponse inquiryResponse) {
        this.inquiryResponse = inquiryResponse;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPaymentChannel(PaymentMethodResponse.PaymentChannel paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public void setPaymentEmail(String paymentEmail) {
        this.paymentEmail = paymentEmail;
    }

    public void setPaymentPhoneNumber(String paymentPhoneNumber) {
        this.paymentPhoneNumber = paymentPhoneNumber;
    }

    public void setPersonalizedOffer(boolean personalizedOffer) {
        isPersonalizedOffer = personalizedOffer;
    }
}
