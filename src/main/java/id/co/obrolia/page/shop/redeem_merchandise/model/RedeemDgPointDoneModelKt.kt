package id.co.obrolia.page.shop.redeem_merchandise.model

import id.co.obrolia.data.remote.response.redeem.RedeemMerchandiseResponse

/**
 * A null response yields a model whose only non-null field is paymentMethod. Item name and point
 * come from the first redemption detail. shippingName is never set here, so it stays null.
 */
fun RedeemMerchandiseResponse?.fromResponse(): RedeemDgPointDoneModel {
    return RedeemDgPointDoneModel(
        id = this?.id,
        itemName = this?.redemptionDetails?.get(index = 0)?.catalogue?.name,
        itemPoint = this?.redemptionDetails?.get(index = 0)?.point,
        paymentMethod = "DG Point",
        purchaseId = this?.code,
        receiverAddress = this?.receiverAddress,
        receiverEmail = this?.receiverEmail,
        receiverName = this?.receiverName,
        totalPoint = this?.point
    )
}
