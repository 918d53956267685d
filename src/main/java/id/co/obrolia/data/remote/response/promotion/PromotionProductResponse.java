/*
 * Item id and product id that a promotion points to, with no accessors. PromotionResponse holds it
 * as detailProduct.
 */
package id.co.obrolia.data.remote.response.promotion;

import java.io.Serializable;

public class PromotionProductResponse implements Serializable {
    private String itemId;
    private String productId;
}
