/*
 * Posted on EventBus when a voucher is picked, with phone, channel and room ids.
 */
package app.voucher

import id.co.obrolia.data.remote.response.product.ProductResponse

class VoucherSelectedEvent(
    val product: ProductResponse.Product?,
    val phoneNumber: String?,
    val channelId: String?,
    val roomId: String?
)
