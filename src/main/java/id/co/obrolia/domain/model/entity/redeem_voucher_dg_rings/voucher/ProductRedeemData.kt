/*
 * Holds a redeemable product's base fields plus a set of flags, a username length limit, server
 * options, a product code and an item, and flattens them into a Parcel. A Parcel carries no field
 * names, so writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order, and a new field must go at the same position in both. Flags travel as ints, and the
 * server list travels as a count followed by its entries.
 */
package id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.domain.model.entity.game.server.ServerData
import id.co.obrolia.domain.model.entity.product.ProductData
import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.entity.product.item.ProductItemData

class ProductRedeemData(
    override val slug: String,
    override val name: String,
    override val bannerImage: String? = null,
    override val logoImage: String? = null,
    override val isMaintenance: Boolean = false,
    override val productType: ProductType,
    override val id: String,
    val isVoucher: Boolean = false,
    val isAlphanumeric: Boolean = false,
    val isZoneId: Boolean = false,
    val isRequiredServerId: Boolean = false,
    val isNeedCheckServer: Boolean = false,
    val isRequiredServerName: Boolean = false,
    val isRequiredUsername: Boolean = false,
    val maxLengthUsername: Long = 255,
    var serverOptionList: List<ServerData> = emptyList(),
    val codeProductDTU: String? = null,
    val item: ProductItemData
): ProductData(id, slug, name, bannerImage, logoImage, isMaintenance, productType) {
    /**
     * gameId is set after construction and is not written to the Parcel, so an instance rebuilt by
     * CREATOR has it null.
     */
    var gameId: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slug)
        parcel.writeString(name)
        parcel.writeString(bannerImage)
        parcel.writeString(logoImage)
        // Each flag is written as 1 or 0 and read back with != 0, so any nonzero int reads as
        // true.
        parcel.writeInt(if (isMaintenance) 1 else 0)
        // The type is stored by name and parsed with valueOf, which throws
        // IllegalArgumentException for an unknown name.
        parcel.writeString(productType.name)
        parcel.writeString(id)
        parcel.writeInt(if (isVoucher) 1 else 0)
        parcel.writeInt(if (isAlphanumeric) 1 else 0)
        parcel.writeInt(if (isZoneId) 1 else 0)
        parcel.writeInt(if (isRequiredServerId) 1 else 0)
        parcel.writeInt(if (isNeedCheckServer) 1 else 0)
        parcel.writeInt(if (isRequiredServerName) 1 else 0)
        parcel.writeInt(if (isRequiredUsername) 1 else 0)
        parcel.writeLong(maxLengthUsername)
        // The size goes first so the reader knows how many entries follow; for example, two
        // servers write 2 and then two parcelables.
        parcel.writeInt(serverOptionList.size)
        serverOptionList.map {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeString(codeProductDTU)
        parcel.writeParcelable(item, flags)
    }

    companion object CREATOR : Parcelable.Creator<ProductRedeemData> {
        override fun createFromParcel(parcel: Parcel): ProductRedeemData{
            return ProductRedeemData(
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
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                MutableList(parcel.readInt()) {
                     // MutableList runs this block once per counted entry, in order; a null entry
                     // fails the !! check and throws NullPointerException.
                     parcel.readParcelable<ServerData>(ProductRedeemData::class.java.classLoader)!!
                },
                parcel.readString(),
                parcel.readParcelable(ProductRedeemData::class.java.classLoader)!!

            )
        }

        override fun newArray(size: Int): Array<ProductRedeemData?> {
            return arrayOfNulls(size)
        }

    }
}
