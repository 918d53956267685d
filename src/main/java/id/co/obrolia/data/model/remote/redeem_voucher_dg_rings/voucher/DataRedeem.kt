/*
 * Converts the Gson-parsed redeem payload, a token plus a voucher wrapper, into the domain
 * RedeemVoucherData. Each entry in the wrapper's data list becomes one VoucherData, built from its
 * DetailVoucher, the nested product and the item name. Most of these values are required, so any
 * gap in that chain makes the conversion throw instead of returning partial data.
 */
package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.voucher

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.entity.product.item.ProductItemData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.ProductRedeemData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.RedeemVoucherData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.VoucherData

data class DataRedeem(

    @SerializedName("redeemToken")
    private val redeemToken: String? = null,

    @SerializedName("voucher")
    private val voucher: Voucher? = null
): DataRedeemMapper {
    /**
     * The !! operators throw a NullPointerException when any of these is null: redeemToken, a list
     * entry, its detailVoucher, product, slug, productType, productId, productName, itemId or the
     * item name. A null voucher or voucher data instead gives an empty list. Each product flag is
     * true only when its integer equals 1, so 0, 2 or null all give false.
     */
    fun toDomain(): RedeemVoucherData {
        // Both item prices are set to 0.0 rather than read from the payload. A missing
        // maxLengthUsername becomes 255, and missing serverIdOptions become an empty server list.
        return RedeemVoucherData(
            token = redeemToken!!,
            vouchers = voucher?.data?.map { data ->
                VoucherData(
                    id = data!!.detailVoucher?.id!!,
                    product = ProductRedeemData(
                        slug = data.detailVoucher!!.product?.slug!!,
                        name = data.detailVoucher!!.productName!!,
                        logoImage = data.detailVoucher!!.product!!.productImage,
                        productType = ProductType.fromType(data.detailVoucher!!.product!!.productType!!),
                        id = data.detailVoucher!!.productId!!,
                        isRequiredUsername = data.detailVoucher!!.product!!.isNeedUsername == 1,
                        isVoucher = data.detailVoucher!!.product!!.isVoucher == 1,
                        isAlphanumeric = data.detailVoucher!!.product!!.isAlphaNumeric == 1,
                        isZoneId = data.detailVoucher!!.product!!.isZoneId == 1,
                        isRequiredServerId = data.detailVoucher!!.product!!.isServerIdRequired == 1,
                        isNeedCheckServer = data.detailVoucher!!.product!!.isNeedCheckServer == 1,
                        isRequiredServerName = data.detailVoucher!!.product!!.isNeedServerName == 1,
                        serverOptionList = data.detailVoucher!!.product!!.serverIdOptions?.map { it.toServerData() } ?: emptyList(),
                        item = ProductItemData(
                            id = data.detailVoucher!!.itemId!!,
                            name = data.detailVoucher!!.item?.name!!,
                            originalPrice = 0.0,
                            discountPrice = 0.0,
                        ),
                        maxLengthUsername = data.detailVoucher!!.product!!.maxLengthUsername ?: 255
                    )
                )
            } ?: emptyList()
        )
    }
}
