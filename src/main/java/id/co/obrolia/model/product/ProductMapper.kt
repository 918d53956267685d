/*
 * Converts two response shapes, a search result and a catalogue product, into ProductData, and
 * turns a mixed list into a list of them. The mapping lives in default interface methods, so
 * ProductData, which implements this interface, serves as its own converter. mapProductList picks
 * the matching single-item method for each element by its runtime type.
 */
package id.co.obrolia.model.product

import id.co.obrolia.data.remote.response.product.ProductResponse
import id.co.obrolia.data.remote.response.search_global.product.SearchProductResponse

interface ProductMapper {
    fun mapSearchProduct(response: SearchProductResponse?): ProductData?{
        if (response == null) {
            return null
        }

        return ProductData().apply {
            id = response.id.toString()
            name = response.name
            gameName = response.gameName
            image = response.image
            imageBanner = response.imageBanner
            imageDisplay = response.imageDisplay
            priceDefault = response.priceDefault
            productType = response.productType
            slug = response.slug
            // The integer flag becomes true only when it equals 1; any other value gives false.
            isHaveRedirectPage = response.isHaveRedirectPage == 1
            urlRedirect = response.urlRedirect
            isRibbon = response.isRibbon
            ribbonTextEn = response.ribbonTextEn
            ribbonTextId = response.ribbonTextId
        }
    }

    fun mapProduct(product: ProductResponse.Product?): ProductData?{
        if (product == null) {
            return null
        }

        return ProductData().apply {
            id = product.id
            bidDigicore = product.bidDigicore
            name = product.name
            gameName = product.gameName
            image = product.image
            imageBanner = product.imageBanner
            imageDisplay = product.imageDisplay
            priceDefault = product.priceDefault
            slug = product.slug
            productType = product.productType
            maxLengthGameId = product.maxLengthGameId
            maxLengthZoneId = product.maxLengthZoneId
            // The same rule applies here, where only 1 means true. countItem falls back to 0 when
            // the criteria count is null.
            isMaintenance = product.maintenance == 1
            isHaveRedirectPage = product.isHaveRedirectPage
            urlRedirect = product.urlRedirect
            isRibbon = product.isRibbon
            ribbonTextEn = product.ribbonTextEn
            ribbonTextId = product.ribbonTextId
            countItem = product.criteriaItemCount ?: 0
        }
    }

    /**
     * Null or empty input returns null rather than an empty list. Elements of any other type
     * become null entries, so the result keeps the input size: two products and one string map to
     * three items, the last of them null.
     */
    fun mapProductList(response: List<Any>?): List<ProductData?>? {
        if (response.isNullOrEmpty()) {
            return null
        }

        return response.asSequence().map {
            when (it) {
                is ProductResponse.Product ->
                    mapProduct(it)
                is SearchProductResponse ->
                    mapSearchProduct(it)
                else ->
                    null
            }
        }.toList()
    }

}
