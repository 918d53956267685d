/*
 * Bundles a product item, its payment channel names and its tournament product into one Parcelable
 * so the three can travel together between Android components.
 */
package id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_detail

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.domain.model.entity.product.item.ProductItemData
import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_product.TournamentProductData

class TicketItemData(
        private val item: ProductItemData,
        private val paymentChannels: List<String>?,
        private val product: TournamentProductData
) : Parcelable {
    /**
     * The product is written field by field through its own writeToParcel, with no class header,
     * so createFromParcel must rebuild it with TournamentProductData.CREATOR in this third
     * position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(item, flags)
        out.writeStringList(paymentChannels)
        product.writeToParcel(out, flags)
    }

    override fun describeContents() = 0
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketItemData> {
            // Reads in the write order. A null channel list comes back as null, and the !! depends
            // on item being non-null, which its type guarantees.
            override fun createFromParcel(parcel: Parcel) =
                    TicketItemData(
                            parcel.readParcelable<ProductItemData>(TicketItemData::class.java.classLoader)!!,
                            parcel.createStringArrayList(),
                            TournamentProductData.CREATOR.createFromParcel(parcel)
                    )

            override fun newArray(i: Int) = arrayOfNulls<TicketItemData?>(i)
        }
    }
}
