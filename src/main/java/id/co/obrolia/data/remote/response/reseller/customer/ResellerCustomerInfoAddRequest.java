/*
 * Request body that attaches game account and product details to an existing customer, identified
 * by customerId. It has plain getters and setters with no validation and no defaults, so every
 * field stays null until its setter is called.
 */
package id.co.obrolia.data.remote.response.reseller.customer;

import java.io.Serializable;

public class ResellerCustomerInfoAddRequest implements Serializable {

    /**
     * Names the customer this info belongs to; ResellerCustomerInfoAddResponse returns a
     * customerId in its reply.
     */
    private String customerId;
    private String email;
    private String gameId;
    /**
     * Named phoneNumber here, whereas the read-side ResellerCustomerResponse.Value class stores a
     * field called phone.
     */
    private String phoneNumber;
    private String productId;
    private String productImage;
    private String productName;
    private String serverId;
    private String userId;
    private String zoneId;

    public String getCustomerId() {
        return customerId;
    }

    public String getEmail() {
        return email;
    }

    public String getGameId() {
        return gameId;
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
     * These setters return void, unlike those in ResellerCustomerCreateRequest, so they cannot be
     * chained.
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}
