/*
 * Holds a mutable set of string, number and flag fields and converts it to and from an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the same fields in the same order.
 * Nullable Double, Int and enum fields are preceded by a 1 or 0 flag int so that null survives the
 * round trip. CREATOR rebuilds instances through that constructor.
 */
package id.co.obrolia.model.product.product_payment_method

import android.os.Parcel
import android.os.Parcelable

import id.co.obrolia.constants.PromotionCodeType

data class ProductPaymentMethod(
        var codePaymentChannel: String? = null,
        var lorviZo:  Double? = 0.0,
        var discount: String? = null,
        var discountDouble:  Double? = 0.0,
        var discountType: String? = null,
        var typeCode: String? = null,
        var displayNamePaymentChannel: String? = null,
        var id: String? = null,
        var imagePayment: String? = null,
        var imagePaymentResource: Int? = null,
        var menuPayment: String? = null,
        var originalPrice: String? = null,
        var paymentChannel: String? = null,
        var paymentChannelPrice: String? = null,
        var isEnable: Boolean = true,
        var isHaveCashBackConfig: Boolean = false,
        var isPromo: Boolean = false,
        var isSelected: Boolean = false,
        var catalogId: String? = null,
        var promotionCodeType: PromotionCodeType? = null,
        var directPrize: String? = null
) : Parcelable {
    /**
     * Reads a nullable number only when its flag int is non-zero. For imagePaymentResource, the
     * ints 1 then 42 give 42, while a single 0 gives null and reads nothing more. A boolean comes
     * back true for any non-zero int. promotionCodeType is restored with valueOf, which throws if
     * the stored name is not a constant.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() != 0) PromotionCodeType.valueOf(parcel.readString()!!) else null,
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(codePaymentChannel)
        // The flag int lets the reader tell null apart from 0.0. Without it, every later field
        // would be read from the wrong position.
        if (lorviZo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
                    parcel.writeDouble(lorviZo!!)
        }
        parcel.writeString(discount)
        if (discountDouble == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
                    parcel.writeDouble(discountDouble!!)
        }
        parcel.writeString(discountType)
        parcel.writeString(typeCode)
        parcel.writeString(displayNamePaymentChannel)
        parcel.writeString(id)
        parcel.writeString(imagePayment)
        if (imagePaymentResource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
                    parcel.writeInt(imagePaymentResource!!)
        }
        parcel.writeString(menuPayment)
        parcel.writeString(originalPrice)
        parcel.writeString(paymentChannel)
        parcel.writeString(paymentChannelPrice)
        // Booleans are written as 1 or 0, and the constructor reads any non-zero value as true.
        parcel.writeInt(if (isEnable) 1 else 0)
        parcel.writeInt(if (isHaveCashBackConfig) 1 else 0)
        parcel.writeInt(if (isPromo) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(catalogId)

        // The enum is stored by name, so the stored name must still match a current constant when
        // it is read back.
        if(promotionCodeType == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
                    parcel.writeString(promotionCodeType!!.name)
        }
      // This last field matches the constructor's final readString. Any new field must be added at
      // the same position in both methods.
      parcel.writeString(directPrize)
    }

    /**
     * Zero means the flattened data holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductPaymentMethod> {
        override fun createFromParcel(parcel: Parcel): ProductPaymentMethod {
            return ProductPaymentMethod(parcel)
        }

        /**
         * Every slot starts as null, to be filled by the caller.
         */
        override fun newArray(size: Int): Array<ProductPaymentMethod?> {
            return arrayOfNulls(size)
        }
    }
}
