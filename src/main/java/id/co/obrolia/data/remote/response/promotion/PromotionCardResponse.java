/*
 * Wraps a list of promotion cards. Each Data card ties a PromotionResponse to a product and a
 * product item from the product package. It also holds a Translation with localized text, a
 * Detail, flags, image URLs and promotion codes. Callers reach everything through getData and then
 * the getters of each card; Detail has no getters.
 */
package id.co.obrolia.data.remote.response.promotion;

import id.co.obrolia.data.remote.response.product.ProductItemResponse;
import id.co.obrolia.data.remote.response.product.ProductResponse;

import java.io.Serializable;
import java.util.List;

public class PromotionCardResponse implements Serializable {

    private List<Data> data;

    /**
     * Localized detail block; it has no accessors.
     */
    public static class Detail implements Serializable{
        private String locale;
        private String id;
        private String title;
        private String content;

    }

    /**
     * Localized text of a card. Only description and title have getters; locale and detailPromo
     * are held without accessors.
     */
    public static class Translation implements Serializable{
        private String locale;
        private String description;
        private String detailPromo;
        private String title;

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }


    }

    /**
     * The card's own promotionId and promoType are separate from promotion.getId(), which reads
     * the "id_3" key of the nested PromotionResponse.
     */
    public static class Data implements Serializable{
        private PromotionResponse promotion;

        /**
         * product and item may each be null when the card does not reference them.
         */
        private ProductResponse.Product product;
        private ProductItemResponse.ProductItem item;

        private Translation translation;
        private Detail detail;
        /**
         * These flags have no getters here. The nested PromotionResponse exposes its own
         * haveDetailPromo through isHaveDetailPromo.
         */
        private boolean haveDetailPromo;
        private boolean isTelco;

        private String id;
        private String promoLabel;
        private String ctaLabel;
        private String promotionCode;
        private String tags;
        /**
         * Three image fields are held, but only mobileImage has a getter.
         */
        private String smallImage;
        private String webImage;
        private String mobileImage;
        private String section;
        private String promoType;
        private String promotionId;

        public String getId() {
            return id;
        }

        public ProductItemResponse.ProductItem getItem() {
            return item;
        }

        public String getMobileImage() {
            return mobileImage;
        }

        public ProductResponse.Product getProduct() {
            return product;
        }

        public String getPromoLabel() {
            return promoLabel;
        }

        public String getPromoType() {
            return promoType;
        }

        public PromotionResponse getPromotion() {
            return promotion;
        }

        public String getPromotionCode() {
            return promotionCode;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public Translation getTranslation() {
            return translation;
        }
    }

    /**
     * Null when the payload has no data array.
     */
    public List<Data> getData() {
        return data;
    }
}
