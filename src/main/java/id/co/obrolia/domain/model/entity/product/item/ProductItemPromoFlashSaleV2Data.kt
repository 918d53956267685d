/*
 * Holds a promo item with a bundle id, follow-up items, payment options, prices, denom,
 * description, a date window and a quota, and moves it through a Parcel by hand. The CREATOR
 * companion reads fields in exactly the order writeToParcel emits them: four strings, a count and
 * then each next item, a count and then each payment, the two prices, denom, description, both
 * dates and quota. availableQuota and isActive are kept only in memory, so a copy read back from a
 * parcel starts at 0 and false.
 */
package id.co.obrolia.domain.model.entity.product.item

import kotlinx.parcelize.parcelableCreator
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.domain.model.entity.payment.PaymentData
import java.util.Date

@SuppressLint("ParcelCreator")
class ProductItemPromoFlashSaleV2Data(
        id: String,
        override val bId: String,
        override val name: String,
        override val icon: String?,
        override val itemsNext: List<ProductItemV2Data>,
        override val paymentList: List<PaymentData>,
        override val originalPrice: Double,
        override val discountPrice: Double,
        override val denom: String,
        override val description: String?,
        private val startDate: Date,
        val endDate: Date,
        val quota: Long = 0L
) : ProductItemPromoV2Data(
        id,
        icon,
        name,
        bId,
        denom,
        discountPrice,
        originalPrice,
        itemsNext,
        paymentList,
        description
) {

    companion object CREATOR : Parcelable.Creator<ProductItemPromoFlashSaleV2Data> {
        override fun createFromParcel(parcel: Parcel): ProductItemPromoFlashSaleV2Data {
            val id = parcel.readString()!!
            val bundleId = parcel.readString()!!
            val name = parcel.readString()!!
            val icon = parcel.readString()
            // The count that writeToParcel wrote says how many items follow. With 0 the loop does
            // not run and itemsNext stays empty.
            val countItemNext = parcel.readInt()

            val itemsNext = mutableListOf<ProductItemV2Data>()
            for (i in 0 until countItemNext) {
                // Each item was written with writeParcelable, which stores its class name, so a
                // class loader is passed to resolve it. A null entry throws at the !!.
                val itemNextParcelable: ProductItemV2Data = parcel.readParcelable(ProductItemPromoFlashSaleV2Data::class.java.classLoader)!!

                itemsNext.add(itemNextParcelable)
            }

            val countPayment = parcel.readInt()
            val paymentList = mutableListOf<PaymentData>()
            for (i in 0 until countPayment) {
                // Payments are written inline without a class name, so they are read straight
                // through the Parcelize creator of PaymentData.
                val payment: PaymentData = parcelableCreator<PaymentData>().createFromParcel(parcel)
                paymentList.add(payment)
            }
            val originalPrice: Double = parcel.readDouble()
            val discountPrice: Double = parcel.readDouble()
            val denom = parcel.readString()!!
            val description = parcel.readString()

            // The dates travel as Serializable values. The cast fails if the value read back is
            // not a Date.
            val startDate = parcel.readSerializable() as Date
            val endDate = parcel.readSerializable() as Date

            val quota = parcel.readLong()
            return ProductItemPromoFlashSaleV2Data(
                    id = id,
                    bId = bundleId,
                    name = name,
                    icon = icon,
                    itemsNext = itemsNext,
                    paymentList = paymentList,
                    originalPrice = originalPrice,
                    discountPrice = discountPrice,
                    denom = denom,
                    description = description,
                    startDate = startDate,
                    endDate = endDate,
                    quota = quota
            )
        }

        override fun newArray(size: Int): Array<ProductItemPromoFlashSaleV2Data?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * id comes in as a plain constructor parameter, and this override stores it as the property.
     */
    override val id: String = id

    var availableQuota: Long = 0
    var isActive: Boolean = false

    /**
     * Any change to this order must be made in createFromParcel too, or every later field is read
     * from the wrong position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(bId)
        out.writeString(name)
        out.writeString(icon)

        // Each list goes out as its size followed by its elements. Next items include their class
        // name, while payments are written bare through their own writeToParcel.
        out.writeInt(itemsNext.size)
        itemsNext.forEach {
            out.writeParcelable(it, flags)
        }
        out.writeInt(paymentList.size)
        paymentList.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeDouble(originalPrice)
        out.writeDouble(discountPrice)
        out.writeString(denom)
        out.writeString(description)
        out.writeSerializable(startDate)
        out.writeSerializable(endDate)
        out.writeLong(quota)
    }
}
