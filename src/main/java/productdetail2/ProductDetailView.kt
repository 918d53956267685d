/*
 * Contract the detail presenter calls to display a loaded ProductDetail.
 */
package productdetail2

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.product.product_detail.ProductDetail

interface ProductDetailView : BasePresenterViewApi<Any> {

    fun showProductDetail(productDetail: ProductDetail)
}
