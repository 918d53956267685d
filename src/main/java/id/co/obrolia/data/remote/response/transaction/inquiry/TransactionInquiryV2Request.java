/*
 * Holds the inputs of a second form of inquiry request: payment, product, contact, gifting, game
 * account, tournament and chat ids. Unlike TransactionInquiryRequest, every setter returns void,
 * and isFlagGifting gives the boolean as is rather than as "1" or null. Getters return the stored
 * values unchanged.
 */
package id.co.obrolia.data.remote.response.transaction.inquiry;

import java.io.Serializable;

public class TransactionInquiryV2Request implements Serializable {

    private String paymentId;

    private String productId;

    private String email;

    private String phoneNumber;

    private String userIdGifting;

    /**
     * A plain boolean that defaults to false when never set; isFlagGifting returns it directly.
     */
    private boolean flagGifting;

    /**
     * serverId and zoneId are separate fields, each with its own setter, and nothing here derives
     * one from the other.
     */
    private String serverId;

    private String zoneId;

    private String gameId;

    /**
     * bidDigicore and both chat ids start null and stay null unless their setters run.
     */
    private String bidDigicore;

    private String chatChannelId;

    private String chatRoomId;

    private String tournamentSlug;

    private String tournamentInvoiceId;

    /**
     * This class gives typeCode neither a getter nor a setter.
     */
    private String typeCode;

    /**
     * Setters return void, so calls cannot be chained and each needs its own statement.
     */
    public void setUserIdGifting(String userIdGifting) {
        this.userIdGifting = userIdGifting;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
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

    public String getEmail() {
        return email;
    }

    public String getGameId() {
        return gameId;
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

    public String getServerId() {
        return serverId;
    }

    public String getTournamentInvoiceId() {
        return tournamentInvoiceId;
    }

    public String getTournamentSlug() {
        return tournamentSlug;
    }

    public String getUserIdGifting() {
        return userIdGifting;
    }

    public String getZoneId() {
        return zoneId;
    }

    /**
     * Boolean getter, unlike TransactionInquiryRequest.getFlagGifting, which returns "1" or null.
     */
    public boolean isFlagGifting() {
        return flagGifting;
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

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFlagGifting(boolean flagGifting) {
        this.flagGifting = flagGifting;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setTournamentInvoiceId(String tournamentInvoiceId) {
        this.tournamentInvoiceId = tournamentInvoiceId;
    }

    public void setTournamentSlug(String tournamentSlug) {
        this.tournamentSlug = tournamentSlug;
    }
}
