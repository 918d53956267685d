/*
 * Models one product's detail response: integer flags, display data, and nested lists of items,
 * server options, localized content and FAQ entries. Each nested static class mirrors one nested
 * JSON object, and the list wrappers read their arrays from a "data" key. toProduct converts the
 * detail into the list-level ProductResponse.Product, so both kinds of response can feed code that
 * expects a Product. Boolean-style getters treat a flag as true only when it is exactly 1.
 */
package id.co.obrolia.data.remote.response.product;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.data.remote.response.promotion.PromotionResponse;

import java.io.Serializable;
import java.util.List;

public class ProductItemResponse implements Serializable {
    private String codeProductDTU;
    /**
     * Stored as an int. isServerIdRequired reports true only for 1, and a missing key leaves 0,
     * which reads as false.
     */
    @SerializedName("isServerIdRequired")
    private int serverIdRequired;
    private String productType;
    private String imageBanner;
    @SerializedName("imageDisplay")
    private String imageDisplay;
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
     * Primitive ints, so a missing key leaves 0 rather than null. toProduct copies them as they
     * are.
     */
    private int maxLengthZoneId;
    private int maxLengthGameId;
    @SerializedName("isPromo")
    private int promo;
    @SerializedName("isZoneId")
    private int zoneId;
    @SerializedName("isMaintenance")
    private int maintenance;
    private int canGifting;
    @SerializedName("isAlphaNumeric")
    private int alphaNumeric;
    /**
     * There is no annotation, so the JSON key is the field name "isGarviRia". getGarviRia
     * returns the raw int, not a boolean.
     */
    private int isGarviRia;
    private String slug;
    @SerializedName("isActive")
    private int active;
    private int requiredLogin;
    /**
     * Wraps the purchasable items, which arrive under a "data" key inside this object.
     */
    private Item item;
    /**
     * The JSON key serverIdOptions fills this list. It stays null when the key is absent.
     */
    @SerializedName("serverIdOptions")
    private List<ServerOption> server;
    private ListContentProduct content;

    /**
     * Copies only fields that Product has setters for. imageDisplay, item, faq, server, content,
     * requiredLogin, isGarviRia and serverIdRequired are not carried over, so the new Product's
     * imageDisplay and item stay null.
     */
    public ProductResponse.Product toProduct() {
        ProductResponse.Product product = new ProductResponse.Product();
        product.setId(id);
        product.setImage(image);
        product.setImageBanner(imageBanner);
        product.setName(name);
        product.setGameName(gameName);
        product.setPriceDefault(priceDefault);
        // Flags are copied as raw ints, so Product's getters such as isVoucher and isZoneId apply
        // the same rule that only 1 means true.
        product.setPromo(promo);
        product.setForYou(forYou);
        product.setVoucher(voucher);
        product.setZoneId(zoneId);
        product.setCodeProductDTU(codeProductDTU);
        product.setCanGifting(canGifting);
        product.setAlphaNumeric(alphaNumeric);
        product.setSlug(slug);
        product.setActive(active);
        product.setMaintenance(maintenance);
        product.setProductType(productType);
        product.setMaxLengthGameId(maxLengthGameId);
        product.setMaxLengthZoneId(maxLengthZoneId);
        return product;
    }

    public int getAlphaNumeric() {
        return alphaNumeric;
    }

    public ListContentProduct getContent() {
        return content;
    }

    public List<FaqProduct> getFaq() {
        return faq;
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

    public int getGarviRia() {
        return isGarviRia;
    }

    public Item getItem() {
        return item;
    }

    public int getMaintenance() {
        return maintenance;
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

    public String getProductType() {
        return productType;
    }


    public int getRequiredLogin() {
        return requiredLogin;
    }

    public List<ServerOption> getServer() {
        return server;
    }


    /**
     * Only exactly 1 yields true. For example, 0, 2 or a missing key all give false.
     */
    public boolean isServerIdRequired() {
        return serverIdRequired == 1;
    }

    public String getSlug() {
        return slug;
    }

    public int getVoucher() {
        return voucher;
    }

    public int getZoneId() {
        return zoneId;
    }

    /**
     * Holder for the item list under "data". ProductResponse.Product reuses this type for its own
     * item field.
     */
    public static class Item implements Serializable{
        private List<ProductItem> data;

        public List<ProductItem> getData() {
            return data;
        }
    }

    /**
     * One purchasable item. Its price arrives as a string while originalPrice is a long, so the
     * two need different handling when compared.
     */
    public static class ProductItem implements Serializable{
        private String id;
        private String name;
        private String image;
        private String codeItemDTU;
        private String price;
        private String promoType;
        private int quota;
        private int available;
        @SerializedName("isPromo")
        private int promo;
        @SerializedName("isForYou")
        private int forYou;
        private long originalPrice;
        private PromotionResponse promotion;

        public int getAvailable() {
            return available;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        /**
         * true only when the isPromo key held 1.
         */
        public boolean isPromo() {
            return promo == 1;
        }

        public boolean isForYou() {
            return forYou == 1;
        }

        public String getName() {
            return name;
        }

        public long getOriginalPrice() {
            return originalPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getPromoType() {
            return promoType;
        }

        public PromotionResponse getPromotion() {
            return promotion;
        }

        public int getQuota() {
            return quota;
        }

        /**
         * The only setter in ProductItem, so availability is the one value that can change after
         * parsing.
         */
        public void setAvailable(int available) {
            this.available = available;
        }
    }

    /**
     * A display text and value pair for a server choice. ProductItemV2Response's server list also
     * uses this class, since it has getters.
     */
    public static class ServerOption implements Serializable {
        private String optionText;
        private String optionValue;

        public String getOptionText() {
            return optionText;
        }

        public String getOptionValue() {
            return optionValue;
        }
    }

    /**
     * Wrapper whose "data" array holds the content entries.
     */
    public static class ListContentProduct implements Serializable {
        private List<ContentProduct> data;

        public List<ContentProduct> getData() {
            return data;
        }
    }

    /**
     * One content entry tagged with a locale, so one product can carry the same content in several
     * languages.
     */
    public static class ContentProduct implements Serializable {
        private String name;
        private String content;
        private String id;
        private String locale;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getLocale() {
            return locale;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One question-and-answer entry from the product's faq list.
     */
    public static class FaqProduct implements Serializable{
        private String id;
        private String question;
        private String answer;

        public String getAnswer() {
            return answer;
        }

        public String getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }
    }
}
