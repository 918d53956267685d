/*
 * Carries one purchase through checkout: callers fill it field by field through setters, and it
 * then turns that state into the request objects for inquiry and settlement. Both inquiry builders
 * dereference product, productItem and paymentChannel, so all three must be set first or a
 * NullPointerException follows; the two builders differ in which ids they send.
 * buildSettlementRequest reads the inquiry id, OTP, PIN and payment contact fields. It also copies
 * the transaction id from the stored inquiry response, so that response should be stored before
 * settling. Getters expose the same state back to callers.
 */
package id.co.obrolia.page.shop.purchase.model;

import id.co.obrolia.constants.PaymentMethod;
import id.co.obrolia.data.remote.response.esport.EsportGenerateInvoiceResponse;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.data.remote.response.product.telco.ProductTelcoResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryRequest;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryV2Request;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementRequest;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse;
import id.co.obrolia.page.esport.detail.model.TournamentTicketModel;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

import component.BoosterModule;

public class PurchaseV2Model implements Serializable {

    /**
     * Sent only by buildInquiryRequest; the V2 inquiry omits it.
     */
    private String catalogId;
    private String chatChannelId;
    private String chatRoomId;
    private String customerId;
    private String dialCode;
    private boolean flagGifting;
    private String gameEmailAccount;
    private String gameIdAccount;
    private String gamePhoneNumberAccount;
    private String gameServerId;
    private String gameZoneIdAccount;
    /**
     * Sent as the settlement's inquiry id, separately from inquiryResponse, whose transaction id
     * is also copied into the settlement request.
     */
    private String inquiryId;
    /**
     * Read only by buildSettlementRequest, which tolerates null here and then skips setting the
     * transaction id.
     */
    private TransactionInquiryResponse inquiryResponse;
    private boolean isHavePin;
    private boolean joinTournament;
    private boolean offlineTicket;
    private boolean reseller;
    private String otp;
    private String phoneNumber;
    private String pin;
    private String productId;
    private BoosterModule productType;
    private long voucherPrice;
    private String voucherName;
    private String voucherItem;
    private PaymentBankModel paymentBankModel;
    private PaymentMethod paymentMethod;
    /**
     * Supplies getChannelId to the first inquiry request and getPaymentChannelValue to the second,
     * so the stored channel must carry whichever value the chosen builder needs.
     */
    private PaymentMethodResponse.PaymentChannel paymentChannel;
    private ProductResponse.Product product;
    /**
     * Source of the item id for buildInquiryRequest and of the bid for buildInquiryV2Request; a
     * null here makes either builder throw.
     */
    private ProductTelcoResponse.ProductTelco productItem;
    private String transactionCode;
    private String transactionToken;
    /**
     * Payment contact fields feed only the settlement request; the game account email and phone go
     * to the inquiry requests instead.
     */
    private String paymentEmail;
    private String paymentPhoneNumber;
    private String phoneNumberGift;
    private String reqId;
    private String userIdGifting;
    private TransactionSettlementResponse settlementResponse;
    /**
     * Tournament data is added to an inquiry request only when both this and tournamentInvoice are
     * non-null; either one alone is ignored.
     */
    private EsportTournamentResponse tournament;
    private EsportGenerateInvoiceResponse tournamentInvoice;
    private TournamentTicketModel ticketModel;

    /**
     * First inquiry form: unlike buildInquiryV2Request it sends the catalog id, the item's id
     * rather than its bid, the channel id, and the transaction code and token.
     */
    public TransactionInquiryRequest buildInquiryRequest() {

        TransactionInquiryRequest request = new TransactionInquiryRequest();
        request.setCatalogId(catalogId);
        request.setEmail(gameEmailAccount);
        request.setGameId(gameIdAccount);
        request.setItemId(productItem.getId());
        request.setPaymentId(paymentChannel.getChannelId());
        request.setPhoneNumber(gamePhoneNumberAccount);
        request.setProductId(product.getId());
        request.setZoneId(gameZoneIdAccount);
        request.setServerId(gameServerId);
        request.setFlagGifting(flagGifting);
        request.setUserIdGifting(userIdGifting);
        request.setChatChannelId(chatChannelId);
        request.setTransactionCode(transactionCode);
        request.setTransactionToken(transactionToken);
        request.setChatRoomId(chatRoomId);

        // Both objects are required because the slug comes from the tournament and the invoice id
        // from the invoice.
        if (tournamentInvoice != null && tournament != null) {
            request.setTournamentSlug(tournament.getSlug());
            request.setTournamentInvoiceId(tournamentInvoice.getInvoiceId());
        }

        return request;
    }

    /**
     * Second inquiry form: sends the product id, the item's bid and the channel value, and omits
     * the catalog id, transaction code and transaction token.
     */
    public TransactionInquiryV2Request buildInquiryV2Request() {

        TransactionInquiryV2Request request = new TransactionInquiryV2Request();
        request.setProductId(product.getId());
        request.setBidDigicore(productItem.getBid());
        request.setPaymentId(paymentChannel.getPaymentChannelValue());
        request.setEmail(gameEmailAccount);
        request.setGameId(gameIdAccount);
        request.setPhoneNumber(gamePhoneNumberAccount);
        request.setZoneId(gameZoneIdAccount);
        request.setServerId(gameServerId);
        request.setFlagGifting(flagGifting);
        request.setUserIdGifting(userIdGifting);
        request.setChatChannelId(chatChannelId);
        request.setChatRoomId(chatRoomId);

        if (tournamentInvoice != null && tournament != null) {
            request.setTournamentSlug(tournament.getSlug());
            request.setTournamentInvoiceId(tournamentInvoice.getInvoiceId());
        }

        return request;
    }

    /**
     * Builds the settlement request from the payment contacts, OTP, PIN, inquiry id, customer id
     * and request id already set; gifting data and the transaction id are added only when present.
     */
    public TransactionSettlementRequest buildSettlementRequest() {

        TransactionSettlementRequest request = new TransactionSettlementRequest();
        request.setPhoneNumber(paymentPhoneNumber);
        request.setOtp(otp);
        request.setEmail(paymentEmail);
        request.setPin(pin);
        request.setInquiryId(inquiryId);
        request.setCustomerId(customerId);
        request.setReqId(reqId);

        // When gifting is off, neither the gifting flag nor the gift number is set on the request,
        // rather than being set to false or empty.
        if (isFlagGifting()) {
            request.setFlagGifting(isFlagGifting());
            if (StringUtils.isNotEmpty(phoneNumberGift)) {
                request.setPhoneNumberGift(phoneNumberGift);
            } else {
                // With gifting on but a null or empty gift number, a fixed fallback number is
                // sent, so a gifting settlement always carries some number.
                request.setPhoneNumberGift("081200000000");
            }
        }

        // Copied only when an inquiry response exists and its transaction id is non-empty;
        // otherwise setTransactionId is not called.
        if (inquiryResponse != null) {
            if (StringUtils.isNotEmpty(inquiryResponse.getTransactionId())) {
                request.setTransactionId(inquiryResponse.getTransactionId());
            }
        }

        return request;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public void setChatChannelId(String chatChannelId) {
        this.chatChannelId = chatChannelId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFlagGifting(boolean flagGifting) {
        this.flagGifting = flagGifting;
    }

    public void setGameEmailAccount(String gameEmailAccount) {
        this.gameEmailAccount = gameEmailAccount;
    }

    public void setGameIdAccount(String gameIdAccount) {
        this.gameIdAccount = gameIdAccount;
    }


    public void setGameServerId(String gameServerId) {
        this.gameServerId = gameServerId;
    }

    public void setGameZoneIdAccount(String gameZoneIdAccount) {
        this.gameZoneIdAccount = gameZoneIdAccount;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    /**
     * Store the inquiry result here before calling buildSettlementRequest so its transaction id
     * can be carried into settlement.
     */
    public void setInquiryResponse(TransactionInquiryResponse inquiryResponse) {
        this.inquiryResponse = inquiryResponse;
    }

    public void setJoinTournament(boolean joinTournament) {
        this.joinTournament = joinTournament;
    }

    public void setOfflineTicket(boolean offlineTicket) {
        this.offlineTicket = offlineTicket;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPaymentBankModel(PaymentBankModel paymentBankModel) {
        this.paymentBankModel = paymentBankModel;
    }

    /**
     * Must be set before either inquiry builder runs, as both read from the channel.
     */
    public void setPaymentChannel(PaymentMethodResponse.PaymentChannel paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public void setPaymentEmail(String paymentEmail) {
        this.paymentEmail = paymentEmail;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentPhoneNumber(String paymentPhoneNumber) {
        this.paymentPhoneNumber = paymentPhoneNumber;
    }

    public void setPhoneNumberGift(String phoneNumberGift) {
        this.phoneNumberGift = phoneNumberGift;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    /**
     * Must be set before either inquiry builder runs, as both send product.getId().
     */
    public void setProduct(ProductResponse.Product product) {
        this.product = product;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductItem(ProductTelcoResponse.ProductTelco productItem) {
        this.productItem = productItem;
    }

    public void setProductType(BoosterModule productType) {
    }

    /**
     * Unlike the other setters it returns this, so calls can be chained.
     */
    public PurchaseV2Model setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setReseller(boolean reseller) {
        this.reseller = reseller;
    }

    public void setSettlementResponse(TransactionSettlementResponse settlementResponse) {
        this.settlementResponse = settlementResponse;
    }

    public void setTournament(EsportTournamentResponse tournament) {
        this.tournament = tournament;
    }

    public String getGameEmailAccount() {
        return gameEmailAccount;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    public String getGameIdAccount() {
        return gameIdAccount;
    }

    public void setTransactionToken(String transactionToken) {
        this.transactionToken = transactionToken;
    }

    public String getGameServerId() {
        return gameServerId;
    }

    public void setUserIdGifting(String userIdGifting) {
        this.userIdGifting = userIdGifting;
    }

    public String getGameZoneIdAccount() {
        return gameZoneIdAccount;
    }

    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public TransactionInquiryResponse getInquiryResponse() {
        return inquiryResponse;
    }

    public PaymentMethodResponse.PaymentChannel getPaymentChannel() {
        return paymentChannel;
    }

    public String getPaymentEmail() {
        return paymentEmail;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentPhoneNumber() {
        return paymentPhoneNumber;
    }

    public String getPin() {
        return pin;
    }

    public ProductResponse.Product getProduct() {
        return product;
    }

    public String getProductId() {
        return productId;
    }

    public ProductTelcoResponse.ProductTelco getProductItem() {
        return productItem;
    }

    public TransactionSettlementResponse getSettlementResponse() {
        return settlementResponse;
    }

    public TournamentTicketModel getTicketModel() {
        return ticketModel;
    }

    public EsportTournamentResponse getTournament() {
        return tournament;
    }

    public EsportGenerateInvoiceResponse getTournamentInvoice() {
        return tournamentInvoice;
    }

    /**
     * Also selects the gift branch inside buildSettlementRequest.
     */
    public boolean isFlagGifting() {
        return flagGifting;
    }

    public boolean isJoinTournament() {
        return joinTournament;
    }

    public boolean isOfflineTicket() {
        return offlineTicket;
    }

    public boolean isReseller() {
        return reseller;
    }

}
