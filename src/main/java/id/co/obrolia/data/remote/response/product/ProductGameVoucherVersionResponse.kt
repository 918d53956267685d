/*
 * Carries a single integer version value for game voucher product data.
 */
package id.co.obrolia.data.remote.response.product

data class ProductGameVoucherVersionResponse (
    val version: Int
)
