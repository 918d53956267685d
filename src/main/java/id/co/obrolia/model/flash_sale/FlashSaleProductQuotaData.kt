/*
 * Holds one item's flash sale quota state. By default it is inactive with zero quota.
 */
package id.co.obrolia.model.flash_sale

class FlashSaleProductQuotaData : FlashSaleProductQuotaDataMapper {
    var itemId: String? = null
    var isActive: Boolean? = false
    var availableQuota: Int? = 0
    var message: String? = null
}
