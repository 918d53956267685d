/*
 * Turns the fixed store string "googleAppStore" into a BrandPlatformType by comparing it with each
 * BrandStoreNameType value in turn. The first equal value decides the platform.
 */
package app.brand

import id.co.obrolia.helper.brand_platform.BrandPlatformType
import id.co.obrolia.helper.brand_platform.BrandStoreNameType

object BrandPlatformResolver {

    fun resolvePlatform(): BrandPlatformType {
        // store this build is published to
        return when ("googleAppStore") {
            BrandStoreNameType.GOOGLE.value -> {
                BrandPlatformType.GOOGLE
            }
            BrandStoreNameType.HUAWEI.value -> {
                BrandPlatformType.HUAWEI
            }
            BrandStoreNameType.SAMSUNG.value -> {
                BrandPlatformType.SAMSUNG
            }
            BrandStoreNameType.WEBSITE.value -> {
                BrandPlatformType.WEB
            }
            else -> {
                // Reached when no BrandStoreNameType value equals the literal, so the platform
                // reports as unknown.
                BrandPlatformType.UNKNOWN
            }
        }
    }

}
