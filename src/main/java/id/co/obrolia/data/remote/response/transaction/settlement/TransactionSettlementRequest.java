/*
 * Collects the values sent to settle a transaction: the inquiry and transaction ids, contact
 * details, pin and OTP, and gifting data. Most setters return this, so a request can be built in
 * one chained expression. setOtp and setReqId return void, so each must be called in its own
 * statement on the built reference.
 */
package id.co.obrolia.data.remote.response.transaction.settlement;

import java.io.Serializable;

public class TransactionSettlementRequest extends TransactionSettlementRequestMapper implements Serializable {
    private String customerId;
    private String email;
    /**
     * This is a primitive boolean, so an unset flag is false, not null.
     */
    private boolean flagGifting;
    private String inquiryId;
    private String otp;
    private String phoneNumber;
    private String phoneNumberGift;
    private String pin;
    private String reqId;
    private String transactionId;
    private String transferBankId;

    public String getCustomerId() {
        return customerId;
    }

    public String getEmail() {
        return email;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public String getOtp() {
        return otp;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoneNumberGift() {
        return phoneNumberGift;
    }

    public String getPin() {
        return pin;
    }

    public String getReqId() {
        return reqId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public boolean isFlagGifting() {
        return flagGifting;
    }

    /**
     * Returns this so calls can chain. For example, new
     * TransactionSettlementRequest().setCustomerId(c).setPin(p).setTransactionId(t) gives one
     * request with all three fields filled.
     */
    public TransactionSettlementRequest setCustomerId(String customerId) {
        this.customerId = customerId;
        return this;
    }

    public TransactionSettlementRequest setEmail(String email) {
        this.email = email;
        return this;
    }

    public TransactionSettlementRequest setFlagGifting(boolean flagGifting) {
        this.flagGifting = flagGifting;
        return this;
    }

    public TransactionSettlementRequest setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
        return this;
    }

    /**
     * Unlike most setters, this returns void, so it must end a chain. Chain the other setters
     * first, then call setOtp on the reference they return.
     */
    public void setOtp(String otp) {
        this.otp = otp;
    }

    public TransactionSettlementRequest setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public TransactionSettlementRequest setPhoneNumberGift(String phoneNumberGift) {
        this.phoneNumberGift = phoneNumberGift;
        return this;
    }

    public TransactionSettlementRequest setPin(String pin) {
        this.pin = pin;
        return this;
    }

    /**
     * Also returns void. Calling it in the middle of a chain does not compile, so set the request
     * id in its own statement.
     */
    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public TransactionSettlementRequest setTransactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }
}
