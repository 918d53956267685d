/*
 * Pairs a nullable list of ProductPaymentMethod with the loading, error message and exception
 * state that BaseDataModel requires.
 */
package id.co.obrolia.model.product.product_payment_method

import id.co.obrolia.model.BaseDataModel

data class ProductPaymentMethodList(
        override var errorMessage: String? = null,
        override var exception: Throwable? = null,
        override var isLoading: Boolean = false,
        var productPaymentMethods: List<ProductPaymentMethod>? = null
) : BaseDataModel
