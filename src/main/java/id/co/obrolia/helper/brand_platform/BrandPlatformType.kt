package id.co.obrolia.helper.brand_platform

/**
 * The brand platform type is a type of platform
 */
enum class BrandPlatformType(val value: String) {

    /**
     * The Google platform
     */
    GOOGLE("Google"),

    /**
     * The Huawei platform
     */
    HUAWEI("Huawei"),

    /**
     * The Samsung platform
     */
    SAMSUNG("Samsung"),

    /**
     * The website platform
     */
    WEB("Web"),

    /**
     * The unknown platform
     */
    UNKNOWN("Unknown")

}
