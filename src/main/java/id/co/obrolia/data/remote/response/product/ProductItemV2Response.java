/*
 * Models the second version of a product detail response. Its items arrive as a
 * ProductTelcoResponse instead of the Item wrapper in ProductItemResponse. The max lengths and the
 * maintenance flag are boxed Integers, so an absent key can be told apart from 0. toProduct turns
 * the response into a ProductResponse.Product and replaces each absent value with 0. The server
 * list reuses ProductItemResponse.ServerOption rather than this file's ServerOption.
 */
package id.co.obrolia.data.remote.response.product;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.data.remote.response.product.telco.ProductTelcoResponse;
import id.co.obrolia.data.remote.response.promotion.PromotionResponse;

import java.io.Serializable;
import java.util.List;

public class ProductItemV2Response implements Serializable {
    private String codeProductDTU;
    @SerializedName("isServerIdRequired")
    private int serverIdRequired;
    private String productType;
    private String imageBanner;
    private String gameName;
    @SerializedName("isForYou")
    private int forYou;
    private List<FaqProduct> faq;
    private String name;
    private String id;

    @SerializedName("isVoucher")
    private int voucher;
    private String priceDefault;
    private String image;
    /**
     * Boxed, so a missing key stays null. toProduct turns null into 0 before it calls the int
     * setters, which avoids a NullPointerException on unboxing.
     */
    private Integer maxLengthZoneId;
    private Integer maxLengthGameId;
    @SerializedName("isPromo")
    private int promo;
    @SerializedName("isZoneId")
    private int zoneId;
    /**
     * Has no annotation, so the JSON key is the field name "isMaintenance". It is boxed so that
     * absence shows up as null.
     */
    private Integer isMaintenance;
    private int canGifting;
    @SerializedName("isAlphaNumeric")
    private int alphaNumeric;
    private String slug;
    @SerializedName("isActive")
    private int active;
    /**
     * Items are parsed into ProductTelcoResponse, not into the Item wrapper used by
     * ProductItemResponse.
     */
    private ProductTelcoResponse items;

    /**
     * Typed as ProductItemResponse.ServerOption, whose getters make the options readable through
     * getServer.
     */
    @SerializedName("serverIdOptions")
    private List<ProductItemResponse.ServerOption> server;
    private ListContentProduct content;

    /**
     * Copies the same fields as ProductItemResponse.toProduct. The difference is that the three
     * boxed values are unwrapped with 0 as the default. items, server, content, faq and
     * serverIdRequired are not copied.
     */
    public ProductResponse.Product toProduct() {
        ProductResponse.Product product = new ProductResponse.Product();
        product.setId(id);
        product.setImage(image);
        product.setImageBanner(imageBanner);
        product.setName(name);
        product.setGameName(gameName);
        product.setPriceDefault(priceDefault);
        product.setPromo(promo);
        product.setForYou(forYou);
        product.setVoucher(voucher);
        product.setZoneId(zoneId);
        product.setCodeProductDTU(codeProductDTU);
        product.setCanGifting(canGifting);
        product.setAlphaNumeric(alphaNumeric);
        product.setSlug(slug);
        product.setActive(active);
        product.setProductType(productType);
        // A missing game id length falls back to the product's default of 0
        product.setMaxLengthGameId(maxLengthGameId != null ? maxLengthGameId : 0);
        // A missing zone length falls back to the product's default of 0
        product.setMaxLengthZoneId(maxLengthZoneId != null ? maxLengthZoneId : 0);

        // A missing maintenance flag likewise falls back to the product's default of 0
        product.setMaintenance(isMaintenance != null ? isMaintenance : 0);
        return product;
    }

    public ProductTelcoResponse getItems() {
        return items;
    }

    public List<ProductItemResponse.ServerOption> getServer() {
        return server;
    }

    /**
     * true only when the isServerIdRequired key held exactly 1.
     */
    public boolean isServerIdRequired() {
        return serverIdRequired == 1;
    }

    public static class ProductItem implements Serializable {
        private String id;
        private String name;
        private String image;
        private String codeItemDTU;
        private long price;
        @SerializedName("isPromo")
        private int promo;
        @SerializedName("isForYou")
        private int forYou;
        private PromotionResponse promotion;
    }

    public static class ServerOption implements Serializable {
        private String optionText;
        private String optionValue;
    }

    public static class ListContentProduct implements Serializable {
        private List<ContentProduct> data;
    }

    public static class ContentProduct implements Serializable {
        private String name;
        private String content;
        private String id;
        private String locale;
    }

    public static class FaqProduct implements Serializable {
        private String id;
        private String question;
        private String answer;
    }

    public static class Item implements Serializable {
        private List<ProductItemResponse.ProductItem> data;
    }
}
