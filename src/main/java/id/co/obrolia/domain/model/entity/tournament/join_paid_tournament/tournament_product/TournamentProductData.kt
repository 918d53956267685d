/*
 * Extends ProductData with tournament flags, server options, an optional DTU product code and a
 * product item, and serializes all of it to a Parcel. The id exposed to callers comes from
 * productId4. The writer and CREATOR must list the fields in the same order. The server list is
 * stored as a count followed by each element.
 */
package id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_product

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.domain.model.entity.game.server.ServerData
import id.co.obrolia.domain.model.entity.product.ProductData
import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.entity.product.item.ProductItemData

class TournamentProductData(
    override val slug: String,
    override val name: String,
    override val bannerImage: String? = null,
    override val logoImage: String? = null,
    override val isMaintenance: Boolean = false,
    override val productType: ProductType,
    private val productId4: String,
    private val isVoucher: Boolean = false,
    private val isAlphanumeric: Boolean = false,
    private val isZoneId: Boolean = false,
    private val isRequiredServerId: Boolean = false,
    private val isNeedCheckServer: Boolean = false,
    private val serverOptionList: List<ServerData> = emptyList(),
    private val codeProductDTU: String? = null,
    val item: ProductItemData
) : ProductData(productId4, slug, name, bannerImage, logoImage, isMaintenance, productType) {
    /**
     * Returns productId4, the same value passed to ProductData's constructor.
     */
    override val id: String get() = productId4

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slug)
        parcel.writeString(name)
        parcel.writeString(bannerImage)
        parcel.writeString(logoImage)
        parcel.writeInt(if (isMaintenance) 1 else 0)
        // The enum is stored by name. If a ProductType constant is renamed, valueOf throws on
        // parcels written with the old name.
        parcel.writeString(productType.name)
        parcel.writeString(productId4)
        parcel.writeInt(if (isVoucher) 1 else 0)
        parcel.writeInt(if (isAlphanumeric) 1 else 0)
        parcel.writeInt(if (isZoneId) 1 else 0)
        parcel.writeInt(if(isRequiredServerId) 1 else 0)
        parcel.writeInt(if (isNeedCheckServer) 1 else 0)
        // The count goes first: two servers write 2 and then each parcelable, and the reader loops
        // that many times.
        parcel.writeInt(serverOptionList.size)
        for (i in serverOptionList) {
            parcel.writeParcelable(i, flags)
        }
        parcel.writeString(codeProductDTU)
        parcel.writeParcelable(item, flags)
    }

    companion object CREATOR : Parcelable.Creator<TournamentProductData> {
        /**
         * Non-null properties are read with !!, which relies on the writer never storing null for
         * slug, name, productType, productId4 or item.
         */
        override fun createFromParcel(parcel: Parcel): TournamentProductData {
            return TournamentProductData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                ProductType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                mutableListOf<ServerData?>().apply {
                    // The range 0 until parcel.readInt() reads the count once, when the range is
                    // built, before any element is read.
                    for (i in 0 until parcel.readInt())
                        // This class's loader is used to resolve the concrete classes of the
                        // nested parcelables.
                        add(parcel.readParcelable(TournamentProductData::class.java.classLoader))
                } as List<ServerData>,
                parcel.readString(),
                parcel.readParcelable(TournamentProductData::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<TournamentProductData?> {
            return arrayOfNulls(size)
        }
    }
}
