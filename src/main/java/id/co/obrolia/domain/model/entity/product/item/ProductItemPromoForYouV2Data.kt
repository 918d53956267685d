/*
 * Holds a promo item with an icon, bundle id, denom, follow-up items, payment options, prices and
 * a description, and moves it through a Parcel by hand. writeToParcel and the CREATOR companion
 * share one field order: id, icon, name, bId and denom, then a count and each next item, then a
 * count and each payment, then the two prices and description. Adding a field means changing both
 * sides at the same position.
 */
package id.co.obrolia.domain.model.entity.product.item

import kotlinx.parcelize.parcelableCreator
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.domain.model.entity.payment.PaymentData

@SuppressLint("ParcelCreator")
class ProductItemPromoForYouV2Data(
        id: String,
        override val icon: String?,
        override val name: String,
        override val bId: String,
        override val denom: String,
        override val itemsNext: List<ProductItemV2Data>,
        override val paymentList: List<PaymentData>,
        override val originalPrice: Double,
        override val discountPrice: Double,
        override val description: String?

) : ProductItemPromoV2Data(
        id,
        icon,
        name,
        bId,
        denom,
        originalPrice,
        discountPrice,
        itemsNext,
        paymentList,
        description
) {

    companion object CREATOR: Parcelable.Creator<ProductItemPromoForYouV2Data> {
        override fun createFromParcel(parcel: Parcel): ProductItemPromoForYouV2Data {
            // icon is read without !!, so a null written for it comes back as null. id, name, the
            // bundle id and denom must be present, or the !! throws.
            val id = parcel.readString()!!
            val icon = parcel.readString()
            val name = parcel.readString()!!
            val bundleId = parcel.readString()!!
            val denom = parcel.readString()!!
            // With a count of 0 the loop does not run and itemsNext stays empty, matching an empty
            // list on the writing side.
            val countItemNext = parcel.readInt()

            val itemsNext = mutableListOf<ProductItemV2Data>()
            for (i in 0 until countItemNext) {
                // Items were written with writeParcelable, which records their concrete class, so
                // a class loader is passed to resolve it. A null entry throws at the !!.
                val itemNextParcelable: ProductItemV2Data = parcel.readParcelable(ProductItemPromoForYouV2Data::class.java.classLoader)!!

                itemsNext.add(itemNextParcelable)
            }

            val countPayment = parcel.readInt()
            val paymentList = mutableListOf<PaymentData>()
            for (i in 0 until countPayment) {
                // Payments carry no class name in the parcel, so the Parcelize creator of PaymentData reads each
                // one directly.
                val payment: PaymentData = parcelableCreator<PaymentData>().createFromParcel(parcel)
                paymentList.add(payment)
            }
            val originalPrice: Double = parcel.readDouble()
            val discountPrice: Double = parcel.readDouble()
            val description = parcel.readString()

            return ProductItemPromoForYouV2Data(
                    id = id,
                    icon = icon,
                    name = name,
                    bId = bundleId,
                    denom = denom,
                    itemsNext = itemsNext,
                    paymentList = paymentList,
                    originalPrice = originalPrice,
                    discountPrice = discountPrice,
                    description = description

            )
        }

        override fun newArray(size: Int): Array<ProductItemPromoForYouV2Data?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The constructor takes id as a plain parameter, and this line stores it as the overriding
     * property.
     */
    override val id: String = id

    /**
     * The reader expects this exact order, so a field moved here but not in createFromParcel
     * shifts every field read after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(icon)
        out.writeString(name)
        out.writeString(bId)
        out.writeString(denom)

        // Each list is written as its size and then its elements. Next items carry their class
        // name through writeParcelable, while payments go out bare through writeToParcel.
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
        out.writeString(description)
    }
}
