/*
 * Presenter contract for loading a product's detail by slug.
 */
package productdetail

import app.mvp.attach.AttachableView

interface ProductDetailPresenter : AttachableView<ProductDetailView> {

    fun getProductDetail(slug: String?, paymentType: String? = "telco")
}
