/*
 * Holds the ids and redeem token for a redeem inquiry. It has no accessors, so its fields can be
 * read only through reflection.
 */
package id.co.obrolia.data.remote.response.transaction.redeem;

import java.io.Serializable;

public class RedeemInquiryRequest implements Serializable {
    private String gameId;
    private String itemId;
    private String productId;
    private String redeemToken;
    private String voucherId;
    private String zoneId;
}
