/*
 * Wraps one product record as a voucher entry, exposed as voucher.
 */
package app.search2

import id.co.obrolia.model.product.ProductData

class VoucherItem(voucher: ProductData) {

    val voucher: ProductData = voucher
}
