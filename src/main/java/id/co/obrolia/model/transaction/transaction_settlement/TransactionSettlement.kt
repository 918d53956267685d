/*
 * Holds the outcome of a transaction settlement. This covers identifiers, prices kept as strings,
 * contact details, status and message, and the nested ElisaConfig, game, product and item models.
 * It also holds the reward flags and the loading and error state from BaseDataModel.
 * TransactionSettlementMapper fills it from a TransactionSettlementResponse.
 */
package id.co.obrolia.model.transaction.transaction_settlement

import android.os.Parcel
import android.os.Parcelable

import id.co.obrolia.model.BaseDataModel
import id.co.obrolia.model.product.product_detail.ProductDetail
import id.co.obrolia.model.product.product_item.ProductItem
import id.co.obrolia.model.transaction.transaction_inquiry.GameDetail

/**
 * Not a data class, so equality and hashCode are by identity. isGarviRia defaults to the
 * isHaveReward argument, false when neither is given.
 */
class TransactionSettlement(

    var phone: String? = null,

    var id: String? = null,

    var transactionCode: String? = null,

    var transactionDate: String? = null,

    var inquiryId: String? = null,

    var paymentName: String? = null,

    var price: String? = null,

    var totalPrice: String? = null,

    var gameId: String? = null,

    var rewardName: String? = null,

    var zoneId: String? = null,

    var pgpToken: String? = null,

    var email: String? = null,

    var status: String? = null,

    var message: String? = null,

    var elisaConfig: ElisaConfig? = null,

    var gameDetail: GameDetail? = null,

    var product: ProductDetail? = null,

    var item: ProductItem? = null,

    var isHaveReward: Boolean? = false,

    var isGarviRia: Boolean? = isHaveReward,

    override var errorMessage: String? = null,

    override var exception: Throwable? = null,

    override var isLoading: Boolean = false

) : Parcelable, BaseDataModel {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TransactionSettlement> = object : Parcelable.Creator<TransactionSettlement> {

            override fun createFromParcel(source: Parcel): TransactionSettlement {
                // Consumes the single int that writeToParcel writes, which keeps the parcel
                // position aligned for any data that follows.
                source.readInt()
                // The returned instance has every property at its constructor default, with
                // isGarviRia false.
                return TransactionSettlement()
            }

            override fun newArray(size: Int): Array<TransactionSettlement?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The constant 1 is the only content written, and it is the value createFromParcel reads
        // back.
        parcel.writeInt(1)
    }

}
