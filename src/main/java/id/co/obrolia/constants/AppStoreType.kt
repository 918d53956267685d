package id.co.obrolia.constants

/**
 * storeType holds each store's string, e.g. DGWEBSITE maps to "obroLiaStore".
 */
enum class AppStoreType(val storeType: String) {
    GOOGLE("googleAppStore"),
    HUAWEI("huaweiAppStore"),
    XIAOMI("xiaomiAppStore"),
    OPPO("oppoAppStore"),
    SAMSUNG("samsungAppStore"),
    VIVO("vivoAppStore"),
    DGWEBSITE("obroLiaStore")
}
