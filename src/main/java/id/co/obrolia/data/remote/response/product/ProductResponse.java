/*
 * Models a product list response: a meta block plus a list of Product entries. Product is filled
 * in two ways. Gson builds it directly from list JSON, and the toProduct methods of
 * ProductItemResponse and ProductItemV2Response build it through its setters. Integer flags are
 * exposed through is* getters that treat only 1 as true. Some values, such as maintenance, also
 * have a getter that returns the raw int.
 */
package id.co.obrolia.data.remote.response.product;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.data.remote.response.BaseMetaResponse;

import java.io.Serializable;
import java.util.List;

public class ProductResponse implements Serializable {
    private BaseMetaResponse meta;
    private List<Product> data;

    public List<Product> getData() {
        return data;
    }

    public BaseMetaResponse getMeta() {
        return meta;
    }

    /**
     * Only the fields that toProduct copies have setters. Ribbon texts, imageDisplay, item,
     * criteriaItemCount, the redirect fields, bidDigicore and color are filled only by
     * deserialization, so they stay null or 0 on a Product built through toProduct.
     */
    public static class Product implements Serializable {
        private String gameName;
        private String slug;
        private String codeProductDTU;
        private String id;
        private String ribbonTextEn;
        private String ribbonTextId;
        private String imageBanner;
        private String image;
        private String imageDisplay;
        private String productType;
        private String name;
        private String priceDefault;
        private ProductItemResponse.Item item;
        /**
         * Boxed, so getCriteriaItemCount returns null when the key is absent. Assigning that
         * result to an int would throw a NullPointerException.
         */
        @SerializedName("criteriaItemCount")
        private Integer criteriaItemCount;

        @SerializedName("isHaveRedirectPage")
        private int haveRedirectPage;
        private String urlRedirect;
        @SerializedName("isPromo")
        private int promo;
        @SerializedName("isForYou")
        private int forYou;
        @SerializedName("isZoneId")
        private int zoneId;
        /**
         * The explicit 0 equals the int default. It is also the value
         * ProductItemV2Response.toProduct passes when the zone length is absent.
         */
        private int maxLengthZoneId = 0;
        @SerializedName("isMaintenance")
        private int maintenance;
        @SerializedName("isVoucher")
        private int voucher;
        @SerializedName("isRibbon")
        private int ribbon;
        private int maxLengthGameId;
        @SerializedName("isActive")
        private
        int active;
        private int canGifting;
        @SerializedName("isAlphaNumeric")
        private int alphaNumeric;
        private String bidDigicore;
        private Color color;

        public void setCanGifting(int canGifting) {
            this.canGifting = canGifting;
        }

        public void setCodeProductDTU(String codeProductDTU) {
            this.codeProductDTU = codeProductDTU;
        }

        public void setForYou(int forYou) {
            this.forYou = forYou;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImageBanner(String imageBanner) {
            this.imageBanner = imageBanner;
        }

        /**
         * true only for 1. For example, an alphaNumeric of 0 or 2 gives false.
         */
        public boolean isAlphaNumeric() {
            return alphaNumeric == 1;
        }

        public String getBidDigicore() {
            return bidDigicore;
        }

        public Integer getCriteriaItemCount() {
            return criteriaItemCount;
        }

        public String getGameName() {
            return gameName;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getImageBanner() {
            return imageBanner;
        }

        public String getImageDisplay() {
            return imageDisplay;
        }

        public ProductItemResponse.Item getItem() {
            return item;
        }

        /**
         * Returns the raw flag, while isMaintenance reduces it to a boolean. A value of 2 gives 2
         * here but false there.
         */
        public int getMaintenance() {
            return maintenance;
        }

        public boolean isMaintenance() {
            return maintenance == 1;
        }

        public int getMaxLengthGameId() {
            return maxLengthGameId;
        }

        public int getMaxLengthZoneId() {
            return maxLengthZoneId;
        }

        public String getName() {
            return name;
        }

        public String getPriceDefault() {
            return priceDefault;
        }

        public String getProductType() {
            return productType;
        }

        /**
         * true only when the isRibbon key held 1. The ribbon texts can be non-null even when this
         * is false.
         */
        public boolean isRibbon() {
            return ribbon == 1;
        }

        public String getRibbonTextEn() {
            return ribbonTextEn;
        }

        public String getRibbonTextId() {
            return ribbonTextId;
        }

        public String getSlug() {
            return slug;
        }

        public boolean isVoucher() {
            return voucher == 1;
        }

        public boolean isZoneId() {
            return zoneId == 1;
        }

        public void setActive(int active) {
            this.active = active;
        }

        public void setAlphaNumeric(int alphaNumeric) {
            this.alphaNumeric = alphaNumeric;
        }

        public void setMaintenance(int maintenance) {
            this.maintenance = maintenance;
        }

        public void setMaxLengthGameId(int maxLengthGameId) {
            this.maxLengthGameId = maxLengthGameId;
        }

        public void setMaxLengthZoneId(int maxLengthZoneId) {
            this.maxLengthZoneId = maxLengthZoneId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPriceDefault(String priceDefault) {
            this.priceDefault = priceDefault;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setPromo(int promo) {
            this.promo = promo;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }

        public void setVoucher(int voucher) {
            this.voucher = voucher;
        }

        public void setZoneId(int zoneId) {
            this.zoneId = zoneId;
        }

        /**
         * Returns a boxed Boolean produced by autoboxing a comparison, so it is never null. A
         * missing key gives false.
         */
        public Boolean isHaveRedirectPage() {
            return haveRedirectPage == 1;
        }

        public String getUrlRedirect() {
            return urlRedirect;
        }
    }

    /**
     * Three gradient color strings read from the product's color object.
     */
    public static class Color implements Serializable {
        private String gradient1;
        private String gradient2;
        private String gradient3;
    }


}
