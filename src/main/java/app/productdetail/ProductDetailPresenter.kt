/*
 * Presenter contract that adds nothing beyond attaching a ProductDetailView.
 */
package app.productdetail

import app.mvp.attach.AttachableView

interface ProductDetailPresenter :
    AttachableView<ProductDetailView> {

}
