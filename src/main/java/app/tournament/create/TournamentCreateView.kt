/*
 * Callbacks the presenter uses to hand fetched products, product items and payment methods to the
 * screen, each as a whole list.
 */
package app.tournament.create

import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.entity.product.ProductData
import id.co.obrolia.domain.model.entity.product.item.ProductItemData

interface TournamentCreateView {
  fun setProducts(products: List<ProductData>)
  fun setProductItems(productItems: List<ProductItemData>)
  fun setPaymentMethods(payments: List<PaymentData>)
}
