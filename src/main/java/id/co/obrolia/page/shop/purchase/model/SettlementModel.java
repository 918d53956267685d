/*
 * Holds the outcome of a completed purchase and builds reseller-customer requests from it. It
 * covers product, price and payment details, transaction status, reward and tournament data.
 * buildResellerCustomerCreateRequest makes a new customer record carrying the last purchase, while
 * buildResellerCustomerInfoAddRequest attaches the same game account and product details to an
 * existing customer id. Both copy the same account fields, and both set a user id only when a game
 * username is present.
 */
package id.co.obrolia.page.shop.purchase.model;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.constants.PaymentMethod;
import id.co.obrolia.constants.TransactionStatus;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerCreateRequest;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerInfoAddRequest;
import id.co.obrolia.model.product.product_detail.ProductDetail;
import id.co.obrolia.model.product.product_item.ProductItem;
import id.co.obrolia.model.transaction.transaction_done.TransactionDoneMapper;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

public class SettlementModel extends TransactionDoneMapper implements Serializable {

    /**
     * hasReward counts only the value 1 as a reward, so 0, 2 or -1 all read as none; being public,
     * the field can also be written directly without setIsHaveReward.
     */
    public int isHaveReward;
    /**
     * Pins the JSON key to "isGarviRia". Renaming the field keeps the key; editing the
     * annotation changes it.
     */
    @SerializedName("isGarviRia")
    private boolean cloudGaming;
    private PaymentMethod paymentMethod;
    private String cashbackDgPoint;
    private String bidDigicore;
    /**
     * A double, unlike the long price fields, so it can hold fractional amounts.
     */
    private double discount;
    private String gameEmailAccount;
    private String gameIdAccount;
    private String gameServerId;
    private boolean joinTournament;
    private String message;
    private boolean offlineTicket;
    /**
     * Here the channel is a plain string, not the channel object that PurchaseV2Model holds.
     */
    private String paymentChannel;
    private long paymentChannelPrice;
    private String paymentEmail;
    private String productId;
    private String productImage;
    private String productItemImage;
    private String productItemName;
    private String productName;
    private long productPrice;
    private String rewardName;
    private String phoneNumber;
    private String gameZoneIdAccount;
    /**
     * Kept as a TransactionStatus constant, with free text stored separately in
     * transactionStatusMessage.
     */
    private TransactionStatus transactionStatus;
    private String transactionStatusMessage;
    /**
     * Also sent as lastPurchaseId in the customer create request.
     */
    private String transactionCode;
    /**
     * A string copied unchanged into the create request as the last purchase.
     */
    private String transactionDate;
    private String transactionId;
    private boolean voucher;
    private ProductItem productItem;
    private ProductDetail product;
    /**
     * Decides whether either reseller builder calls setUserId.
     */
    private String usernameGame;
    /**
     * Only a flag; the invoice id and slug live in tournamentInvoiceId and tournamentSlug.
     */
    private boolean tournamentInvoice;
    private String tournamentInvoiceId;
    private String tournamentSlug;
    /**
     * Starts false until setTelco is called.
     */
    private boolean isTelco = false;

    /**
     * Builds a new-customer request from the given name, the transaction date and code as the last
     * purchase, and the game account, product id, name and image.
     */
    public ResellerCustomerCreateRequest buildResellerCustomerCreateRequest(String customerName) {

        ResellerCustomerCreateRequest request = new ResellerCustomerCreateRequest();
        request.setName(customerName);
        request.setLastPurchase(transactionDate);
        request.setLastPurchaseId(transactionCode);
        request.setProductId(productId);
        // The game account email and phone identify the customer here, not the payment email.
        request.setEmail(gameEmailAccount);
        request.setPhoneNumber(phoneNumber);
        request.setGameId(gameIdAccount);
        request.setZoneId(gameZoneIdAccount);
        request.setServerId(gameServerId);
        request.setProductName(productName);
        request.setProductImage(productImage);
        // isNotEmpty skips both null and "", so a blank username never reaches the request.
        if (StringUtils.isNotEmpty(usernameGame)) request.setUserId(usernameGame);

        return request;
    }

    /**
     * Adds account details to an existing customer identified by the customerId argument; unlike
     * the create request it sends no name, last-purchase date or code.
     */
    public ResellerCustomerInfoAddRequest buildResellerCustomerInfoAddRequest(String customerId) {

        ResellerCustomerInfoAddRequest request = new ResellerCustomerInfoAddRequest();
        request.setCustomerId(customerId);
        request.setProductId(productId);
        request.setEmail(gameEmailAccount);
        request.setPhoneNumber(phoneNumber);
        request.setGameId(gameIdAccount);
        request.setZoneId(gameZoneIdAccount);
        request.setServerId(gameServerId);
        request.setProductImage(productImage);
        request.setProductName(productName);
        // Same username rule as in the create request, so a blank username leaves the user id
        // unset.
        if (StringUtils.isNotEmpty(usernameGame)) request.setUserId(usernameGame);

        return request;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    public String getUsernameGame() {
        return usernameGame;
    }

    public boolean isTournamentInvoice() {
        return tournamentInvoice;
    }

    public boolean isJoinTournament() {
        return joinTournament;
    }

    public boolean isOfflineTicket() {
        return offlineTicket;
    }

    public boolean isVoucher() {
        return voucher;
    }

    public void setBidDigicore(String bidDigicore) {
        this.bidDigicore = bidDigicore;
    }

    public void setCashbackDgPoint(String cashbackDgPoint) {
        this.cashbackDgPoint = cashbackDgPoint;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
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

    public void setIsHaveReward(int isHaveReward) {
        this.isHaveReward = isHaveReward;
    }

    public void setJoinTournament(boolean joinTournament) {
        this.joinTournament = joinTournament;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOfflineTicket(boolean offlineTicket) {
        this.offlineTicket = offlineTicket;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public void setPaymentChannelPrice(long paymentChannelPrice) {
        this.paymentChannelPrice = paymentChannelPrice;
    }

    public void setPaymentEmail(String paymentEmail) {
        this.paymentEmail = paymentEmail;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCashbackDgPoint() {
        return cashbackDgPoint;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public double getDiscount() {
        return discount;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getGameEmailAccount() {
        return gameEmailAccount;
    }

    public void setProductItemImage(String productItemImage) {
        this.productItemImage = productItemImage;
    }

    public void setProductItemName(String productItemName) {
        this.productItemName = productItemName;
    }

    public String getGameIdAccount() {
        return gameIdAccount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getGameZoneIdAccount() {
        return gameZoneIdAccount;
    }

    public void setProductPrice(long productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * Example: isHaveReward 1 gives true, 0 gives false, and any other number such as 2 also gives
     * false.
     */
    public boolean hasReward() {
        return isHaveReward == 1;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public String getMessage() {
        return message;
    }

    public void setTelco(boolean telco) {
        isTelco = telco;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public void setTournamentInvoice(boolean tournamentInvoice) {
        this.tournamentInvoice = tournamentInvoice;
    }

    public long getPaymentChannelPrice() {
        return paymentChannelPrice;
    }

    public void setTournamentInvoiceId(String tournamentInvoiceId) {
        this.tournamentInvoiceId = tournamentInvoiceId;
    }

    public String getPaymentEmail() {
        return paymentEmail;
    }

    public void setTournamentSlug(String tournamentSlug) {
        this.tournamentSlug = tournamentSlug;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getProductItemName() {
        return productItemName;
    }

    public void setTransactionStatus(TransactionStatus transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getProductName() {
        return productName;
    }

    public void setUsernameGame(String usernameGame) {
        this.usernameGame = usernameGame;
    }

    public long getProductPrice() {
        return productPrice;
    }

    public void setVoucher(boolean voucher) {
        this.voucher = voucher;
    }

    public String getRewardName() {
        return rewardName;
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

    public String getTransactionDate() {
        return transactionDate;
    }


}
