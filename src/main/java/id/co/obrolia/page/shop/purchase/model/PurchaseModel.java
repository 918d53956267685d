/*
 * Carries the state of one purchase and turns it into an inquiry request and a settlement request.
 * buildInquiryRequest reads the catalog, game account, product, item, payment channel, gifting,
 * chat and transaction data, plus optional tournament and promo data. The inquiry id and response,
 * once stored with setInquiryId and setInquiryResponse, feed buildSettlementRequest together with
 * the payment phone, OTP, email and PIN. The order matters: the settlement builder dereferences
 * the stored inquiry response, and the inquiry builder dereferences product, productItem and
 * paymentChannel. Each builder therefore throws a NullPointerException if those inputs were never
 * set.
 */
package id.co.obrolia.page.shop.purchase.model;

import id.co.obrolia.constants.PaymentMethod;
import id.co.obrolia.data.remote.response.esport.EsportGenerateInvoiceResponse;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.product.ProductItemResponse;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryRequest;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementRequest;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse;
import id.co.obrolia.page.esport.detail.model.TournamentTicketModel;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

import component.BoosterModule;

/**
 * Serializable, so writing an instance also writes every non-null field; a set field whose type is
 * not serializable makes that write fail.
 */
public class PurchaseModel implements Serializable {

    private String catalogId;
    private String chatChannelId;
    private String chatRoomId;
    private String customerId;
    private String dialCode;
    private boolean flagFlashSaleChat;
    /**
     * Read by both builders: copied as-is into the inquiry, while in the settlement it also turns
     * on the gift phone number handling.
     */
    private boolean flagGifting;
    private String gameEmailAccount;
    private String gameIdAccount;
    private String gamePhoneNumberAccount;
    private String gameServerId;
    private String gameZoneIdAccount;
    /**
     * Sent only in the settlement request; nothing here fills it, so it must be set with
     * setInquiryId first.
     */
    private String inquiryId;
    /**
     * Must be non-null before buildSettlementRequest, which reads its transaction id without a
     * null check.
     */
    private TransactionInquiryResponse inquiryResponse;
    private boolean isHavePin;
    private boolean joinTournament;
    private boolean offlineTicket;
    private PaymentBankModel paymentBankModel;
    private PaymentMethod paymentMethod;
    private PaymentMethodResponse.PaymentChannel paymentChannel;
    private String paymentEmail;
    private String paymentPhoneNumber;
    private String phoneNumber;
    private String phoneNumberGift;
    private String otp;
    private String pin;
    private ProductResponse.Product product;
    /**
     * The inquiry sends product.getId(), not this field; this value is only read back through its
     * getter.
     */
    private String productId;
    private BoosterModule productType;
    private ProductItemResponse.ProductItem productItem;
    private PromoCodeResponse.PromoCode promoCode;
    private String reqId;
    private boolean reseller;
    private EsportGenerateInvoiceResponse tournamentInvoice;
    private EsportTournamentResponse tournament;
    private TournamentTicketModel ticketModel;
    private TransactionSettlementResponse settlementResponse;
    private String transactionCode;
    private String transactionToken;
    private String userIdGifting;
    private String voucherItem;
    private String voucherName;
    private long voucherPrice;

    /**
     * Builds the settlement request in this order: payment credentials, then the inquiry id,
     * customer id and request id, then gifting details, and finally the transaction id from the
     * stored inquiry response. Fields never set are passed as null.
     */
    public TransactionSettlementRequest buildSettlementRequest() {
        TransactionSettlementRequest settlementRequest = new TransactionSettlementRequest();
        settlementRequest.setPhoneNumber(paymentPhoneNumber);
        settlementRequest.setOtp(otp);
        settlementRequest.setEmail(paymentEmail);
        settlementRequest.setPin(pin);

        settlementRequest.setInquiryId(inquiryId);
        settlementRequest.setCustomerId(customerId);
        settlementRequest.setReqId(reqId);
        // When gifting is off, the request's gift fields are left untouched rather than set to
        // false or empty.
        if (isFlagGifting()) {
            settlementRequest.setFlagGifting(isFlagGifting());
            // isNotEmpty is false for both null and "", so either case uses the fixed number
            // below; for example, phoneNumberGift "" with gifting on sends the fallback.
            if (StringUtils.isNotEmpty(phoneNumberGift)) {
                settlementRequest.setPhoneNumberGift(phoneNumberGift);
            } else {
                // Fallback number when no gift recipient number was given
                settlementRequest.setPhoneNumberGift("081234567890");
            }
        }
        // The transaction id is copied only when the response has a non-empty one; otherwise the
        // request keeps its default. This line throws if inquiryResponse was never set.
        if (StringUtils.isNotEmpty(inquiryResponse.getTransactionId())) {
            settlementRequest.setTransactionId(inquiryResponse.getTransactionId());
        }
        return settlementRequest;
    }

    /**
     * Builds the inquiry request from the game account, catalog, product, item and payment
     * channel. productItem, paymentChannel and product are dereferenced without checks, so all
     * three must be set first. Unlike the settlement, the gift flag and userIdGifting are copied
     * whether gifting is on or off.
     */
    public TransactionInquiryRequest buildInquiryRequest() {
        TransactionInquiryRequest request = new TransactionInquiryRequest();
        request.setCatalogId(catalogId);
        request.setEmail(gameEmailAccount);
        request.setGameId(gameIdAccount);
        // The item id, payment id (the channel id) and product id come from the nested objects,
        // not from the productId string field.
        request.setItemId(productItem.getId());
        request.setPaymentId(paymentChannel.getChannelId());
        request.setPhoneNumber(gamePhoneNumberAccount);
        request.setProductId(product.getId());
        request.setZoneId(gameZoneIdAccount);
        request.setServerId(gameServerId);
        request.setFlagGifting(flagGifting);
        request.setUserIdGifting(userIdGifting);
        request.setChatChannelId(chatChannelId);
        request.setChatRoomId(chatRoomId);
        request.setTransactionCode(transactionCode);
        request.setTransactionToken(transactionToken);

        // The tournament slug and invoice id go out only as a pair: if either the invoice or the
        // tournament is null, neither is sent.
        if (tournamentInvoice != null && tournament != null) {
            request.setTournamentSlug(tournament.getSlug());
            request.setTournamentInvoiceId(tournamentInvoice.getInvoiceId());
        }

        // Without a promo code, the request's promo field keeps its default.
        if (promoCode != null) {
            request.setPromoCode(promoCode.getPromotionCode());
        }
        return request;
    }

    public boolean isFlagFlashSaleChat() {
        return flagFlashSaleChat;
    }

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

    public void setFlagFlashSaleChat(boolean flagFlashSaleChat) {
        this.flagFlashSaleChat = flagFlashSaleChat;
    }

    public void setFlagGifting(boolean flagGifting) {
        this.flagGifting = flagGifting;
    }

    public String getGameEmailAccount() {
        return gameEmailAccount;
    }

    public void setGameEmailAccount(String gameEmailAccount) {
        this.gameEmailAccount = gameEmailAccount;
    }

    public String getGameIdAccount() {
        return gameIdAccount;
    }

    public void setGameIdAccount(String gameIdAccount) {
        this.gameIdAccount = gameIdAccount;
    }

    public String getGameServerId() {
        return gameServerId;
    }

    public void setGameServerId(String gameServerId) {
        this.gameServerId = gameServerId;
    }

    public String getGameZoneIdAccount() {
        return gameZoneIdAccount;
    }

    public void setGameZoneIdAccount(String gameZoneIdAccount) {
        this.gameZoneIdAccount = gameZoneIdAccount;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public TransactionInquiryResponse getInquiryResponse() {
        return inquiryResponse;
    }

    /**
     * Needed before buildSettlementRequest; passing null here makes that call throw.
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

    /**
     * Sent as the settlement OTP; the PIN, payment phone and payment email setters feed the same
     * request.
     */
    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPaymentBankModel(PaymentBankModel paymentBankModel) {
        this.paymentBankModel = paymentBankModel;
    }

    public PaymentMethodResponse.PaymentChannel getPaymentChannel() {
        return paymentChannel;
    }

    /**
     * The channel id becomes the inquiry's payment id.
     */
    public void setPaymentChannel(PaymentMethodResponse.PaymentChannel paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public String getPaymentEmail() {
        return paymentEmail;
    }

    public void setPaymentEmail(String paymentEmail) {
        this.paymentEmail = paymentEmail;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentPhoneNumber() {
        return paymentPhoneNumber;
    }

    public void setPaymentPhoneNumber(String paymentPhoneNumber) {
        this.paymentPhoneNumber = paymentPhoneNumber;
    }

    /**
     * Returns this so calls can be chained, unlike the other setters, which return void.
     */
    public PurchaseModel setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    /**
     * A null or empty number makes buildSettlementRequest send its fallback number when gifting is
     * on.
     */
    public void setPhoneNumberGift(String phoneNumberGift) {
        this.phoneNumberGift = phoneNumberGift;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public ProductResponse.Product getProduct() {
        return product;
    }

    public void setProduct(ProductResponse.Product product) {
        this.product = product;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductType(BoosterModule productType) {

    }

    public ProductItemResponse.ProductItem getProductItem() {
        return productItem;
    }

    public void setProductItem(ProductItemResponse.ProductItem productItem) {
        this.productItem = productItem;
    }

    public PromoCodeResponse.PromoCode getPromoCode() {
        return promoCode;
    }

    /**
     * Set to null to leave the promo code out of the next inquiry.
     */
    public void setPromoCode(PromoCodeResponse.PromoCode promoCode) {
        this.promoCode = promoCode;
    }

    /**
     * Read only by buildSettlementRequest.
     */
    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setReseller(boolean reseller) {
        this.reseller = reseller;
    }

    public EsportTournamentResponse getTournament() {
        return tournament;
    }

    /**
     * Sent only when a tournament invoice is also set; see buildInquiryRequest.
     */
    public void setTournament(EsportTournamentResponse tournament) {
        this.tournament = tournament;
    }

    public EsportGenerateInvoiceResponse getTournamentInvoice() {
        return tournamentInvoice;
    }

    public void setTournamentInvoice(EsportGenerateInvoiceResponse tournamentInvoice) {
        this.tournamentInvoice = tournamentInvoice;
    }

    public TournamentTicketModel getTicketModel() {
        return ticketModel;
    }

    public void setTicketModel(TournamentTicketModel ticketModel) {
        this.ticketModel = ticketModel;
    }

    public TransactionSettlementResponse getSettlementResponse() {
        return settlementResponse;
    }

    /**
     * Stores the settlement result for later readers; neither builder uses it.
     */
    public void setSettlementResponse(TransactionSettlementResponse settlementResponse) {
        this.settlementResponse = settlementResponse;
    }

    /**
     * Sent with the inquiry, along with the transaction token.
     */
    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    public void setTransactionToken(String transactionToken) {
        this.transactionToken = transactionToken;
    }

    /**
     * Copied into the inquiry even when the gift flag is false.
     */
    public void setUserIdGifting(String userIdGifting) {
        this.userIdGifting = userIdGifting;
    }

    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

}
