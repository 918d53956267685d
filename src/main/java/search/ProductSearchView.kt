package search

import id.co.obrolia.data.remote.response.product.ProductResponse

/** A product picked from the store's product search list (ResellerProductAdapter to StoreProductSearchActivity). */
interface ProductSearchView {
    fun openPurchase(item: ProductResponse.Product)
}
