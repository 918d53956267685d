/*
 * Collects the inputs of a transaction inquiry: product, catalog, item, payment, contact, game
 * account, gifting, tournament, chat and promo details. Most setters return this so calls can be
 * chained, but setPromoCode, setTransactionCode, setTransactionToken and setChatRoomId return void
 * and end a chain. Getters return the stored values unchanged, except getFlagGifting, which turns
 * the boolean into text or null. The class extends TransactionInquiryRequestMapper.
 */
package id.co.obrolia.data.remote.response.transaction.inquiry;

import java.io.Serializable;

public class TransactionInquiryRequest extends TransactionInquiryRequestMapper implements Serializable {

    private String productId;

    private String catalogId;

    private String itemId;

    private String email;

    private String phoneNumber;

    /**
     * serverId and zoneId are separate fields with separate setters, and nothing here derives one
     * from the other.
     */
    private String serverId;

    private String gameId;

    private String zoneId;

    private String paymentId;

    private String transactionToken;

    private String transactionCode;

    private String promoCode;

    private String productType;

    /**
     * Stored as a boolean, but read back as text through getFlagGifting.
     */
    private boolean flagGifting;

    private String userIdGifting;

    private String tournamentSlug;

    private String tournamentInvoiceId;

    /**
     * This class provides a getter but no setter for bidDigicore, and the same holds for typeCode.
     */
    private String bidDigicore;

    private String chatChannelId;

    private String chatRoomId;

    private String typeCode;

    private boolean isFlashSale;

    private String nonTelco;

    /**
     * Returns this for chaining; for example, new
     * TransactionInquiryRequest().setProductId(p).setItemId(i).setPaymentId(m) sets three fields
     * in one expression and yields the same object.
     */
    public TransactionInquiryRequest setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public TransactionInquiryRequest setPaymentId(String paymentId) {
        this.paymentId = paymentId;
        return this;
    }

    public TransactionInquiryRequest setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public TransactionInquiryRequest setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    /**
     * Returns void unlike most setters here, so it needs its own statement after any chain.
     */
    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public TransactionInquiryRequest setServerId(String serverId) {
        this.serverId = serverId;
        return this;
    }

    public TransactionInquiryRequest setTournamentInvoiceId(String tournamentInvoiceId) {
        this.tournamentInvoiceId = tournamentInvoiceId;
        return this;
    }

    public TransactionInquiryRequest setTournamentSlug(String tournamentSlug) {
        this.tournamentSlug = tournamentSlug;
        return this;
    }

    /**
     * Also returns void, so it cannot sit in the middle of a chain.
     */
    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    /**
     * Returns void like setTransactionCode; set the token in a separate statement.
     */
    public void setTransactionToken(String transactionToken) {
        this.transactionToken = transactionToken;
    }

    public TransactionInquiryRequest setUserIdGifting(String userIdGifting) {
        this.userIdGifting = userIdGifting;
        return this;
    }

    public TransactionInquiryRequest setZoneId(String zoneId) {
        this.zoneId = zoneId;
        return this;
    }

    public String getBidDigicore() {
        return bidDigicore;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public String getChatChannelId() {
        return chatChannelId;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Gives the text "1" when gifting is on and null, not "0", when off, so a caller that skips
     * null values sends nothing at all for the false case.
     */
    public String getFlagGifting() {
        return flagGifting ? "1" : null;
    }

    public String getGameId() {
        return gameId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProductId() {
        return productId;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getServerId() {
        return serverId;
    }

    public String getTournamentInvoiceId() {
        return tournamentInvoiceId;
    }

    public String getTournamentSlug() {
        return tournamentSlug;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public String getTransactionToken() {
        return transactionToken;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getUserIdGifting() {
        return userIdGifting;
    }

    public String getZoneId() {
        return zoneId;
    }

    public TransactionInquiryRequest setCatalogId(String catalogId) {
        this.catalogId = catalogId;
        return this;
    }

    public TransactionInquiryRequest setChatChannelId(String chatChannelId) {
        this.chatChannelId = chatChannelId;
        return this;
    }

    /**
     * Returns void, unlike setChatChannelId just above, so the two cannot be chained together.
     */
    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public TransactionInquiryRequest setEmail(String email) {
        this.email = email;
        return this;
    }

    /**
     * Takes a boolean; getFlagGifting later reports it as "1" or null.
     */
    public TransactionInquiryRequest setFlagGifting(boolean flagGifting) {
        this.flagGifting = flagGifting;
        return this;
    }

    public TransactionInquiryRequest setGameId(String gameId) {
        this.gameId = gameId;
        return this;
    }
}
