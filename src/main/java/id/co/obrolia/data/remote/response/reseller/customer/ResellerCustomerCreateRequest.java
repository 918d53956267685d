/*
 * Builds the body for creating a reseller customer, carrying contact details, game account ids and
 * the product last bought. Every setter returns this, so calls can be chained, as in new
 * ResellerCustomerCreateRequest().setName(n).setPhoneNumber(p). Unlike its sibling classes it does
 * not implement Serializable, so it cannot be passed where a Serializable is required.
 */
package id.co.obrolia.data.remote.response.reseller.customer;

public class ResellerCustomerCreateRequest {

    private String email;
    private String gameId;
    private String id;
    private String lastPurchase;
    private String lastPurchaseId;
    /**
     * There is no setter for id or location, so a chained build leaves both at null.
     */
    private String location;
    private String name;
    private String phoneNumber;
    private String productId;
    private String productImage;
    private String productName;
    private String serverId;
    private String userId;
    private String zoneId;
    /**
     * Starts false and is exposed only through getFavouriteFlag, which turns it into a string.
     */
    private boolean favourite = false;

    public String getEmail() {
        return email;
    }

    /**
     * Converts the boolean to a string flag: true gives "1" and false gives "0". Since this class
     * has no setter for favourite, a freshly built request yields "0".
     */
    public String getFavouriteFlag() {
        return favourite ? "1" : "0";
    }

    public String getGameId() {
        return gameId;
    }

    public String getLastPurchase() {
        return lastPurchase;
    }

    public String getLastPurchaseId() {
        return lastPurchaseId;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getUserId() {
        return userId;
    }

    public String getZoneId() {
        return zoneId;
    }

    /**
     * Each setter overwrites its field and returns this, so when a field is set twice in a chain
     * the last call wins.
     */
    public ResellerCustomerCreateRequest setEmail(String email) {
        this.email = email;
        return this;
    }

    public ResellerCustomerCreateRequest setGameId(String gameId) {
        this.gameId = gameId;
        return this;
    }

    /**
     * lastPurchase and lastPurchaseId are set independently, and nothing in this class checks that
     * they agree.
     */
    public ResellerCustomerCreateRequest setLastPurchase(String lastPurchase) {
        this.lastPurchase = lastPurchase;
        return this;
    }

    public ResellerCustomerCreateRequest setLastPurchaseId(String lastPurchaseId) {
        this.lastPurchaseId = lastPurchaseId;
        return this;
    }

    public ResellerCustomerCreateRequest setName(String name) {
        this.name = name;
        return this;
    }

    public ResellerCustomerCreateRequest setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public ResellerCustomerCreateRequest setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public ResellerCustomerCreateRequest setProductImage(String productImage) {
        this.productImage = productImage;
        return this;
    }

    public ResellerCustomerCreateRequest setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public ResellerCustomerCreateRequest setServerId(String serverId) {
        this.serverId = serverId;
        return this;
    }

    public ResellerCustomerCreateRequest setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ResellerCustomerCreateRequest setZoneId(String zoneId) {
        this.zoneId = zoneId;
        return this;
    }
}
