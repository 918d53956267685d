package id.co.obrolia.helper.brand_platform

/**
 * The brand store name is an Id of a specific Brand platform store
 */
enum class BrandStoreNameType(val value: String) {

    /**
     * Google Play Store
     */
    GOOGLE("googleAppStore"),

    /**
     * The Samsung Galaxy store
     */
    SAMSUNG("samsungAppStore"),

    /**
     * The Huawei AppGallery store
     */
    HUAWEI("huaweiAppStore"),

    /**
     * The web store
     */
    WEBSITE("obroLiaStore")

}
