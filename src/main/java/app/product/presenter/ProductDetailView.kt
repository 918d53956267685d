/*
 * Product detail view contract; adds nothing beyond the base view API.
 */
package app.product.presenter

import id.co.obrolia.base.BasePresenterViewApi

interface ProductDetailView : BasePresenterViewApi<Any>
