/*
 * Extends ProductData with the full detail of one product and parcels all of it in its own layout.
 * The detail covers input rules for the game, zone and username fields, flags, server options,
 * FAQs, item groups and flash-sale items. writeToParcel emits the scalars first, then each list as
 * a size followed by its entries, and CREATOR reads the same sequence back in the same order into
 * the constructor. Any field added, removed or reordered on one side must change on the other, or
 * every later read lands on the wrong bytes.
 */
package id.co.obrolia.domain.model.entity.product

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import id.co.obrolia.domain.model.entity.content.faq.FaqData
import id.co.obrolia.domain.model.entity.game.server.ServerData
import id.co.obrolia.domain.model.entity.product.item.ProductItemData
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoFlashSaleData
import id.co.obrolia.domain.model.entity.product.personalization.ProductPersonalizationData
import id.co.obrolia.domain.model.entity.server_list.ServerListData

class ProductDetailData(
    override val slug: String,
    override val name: String,
    override val bannerImage: String? = null,
    override val logoImage: String? = null,
    override val isMaintenance: Boolean = false,
    override val productType: ProductType,

    override val id: String,
    val gameName: String? = null,
    val description:String? = null,
    val isVoucher:Boolean = false,
    val isZoneId:Boolean = false,
    private val isCanGifting:Boolean = false,
    val isAlphanumeric:Boolean = false,
    private val redirectionUrl:String? = null,
    val maxLengthGameId:Long = 255L,
    val maxLengthZoneId:Long = 255L,
    val maxLengthUsername:Long = 255L,
    val isRequiredLogin:Boolean = false,
    val isRequiredServerId:Boolean = false,
    val isRequiredServerName:Boolean = false,
    val isRequiredUserGameName:Boolean = false,
    val isNeedCheckServer:Boolean = false,
    val isGarviRia:Boolean = false,
    val serverOptionList:List<ServerData> = emptyList(),
    val faqs:List<FaqData> = emptyList(),
    val regularItems:List<ProductItemData> = emptyList(),
    val promoItems:List<ProductItemData> = emptyList(),
    val forYouItems:List<ProductItemData> = emptyList(),
    var flashSaleItems:List<ProductItemPromoFlashSaleData> = emptyList(),
    var serverList:List<ServerListData> = emptyList(),
): ProductData(id, slug, name, bannerImage, logoImage, isMaintenance, productType) {

    /**
     * Not written to the parcel, so it is null after a round trip.
     */
    var personalization: ProductPersonalizationData? = null

    /**
     * Derived from productType on each read: OTHER gives "Entertainment", TELCO gives "Data
     * Package", and every other type gives "Games".
     */
    val categoryLabel get() = when (productType) {
        ProductType.OTHER -> "Entertainment"
        ProductType.TELCO -> "Data Package"
        else -> "Games"
    }

    /**
     * Replaces the parent layout: slug comes first and id seventh, so only this class's CREATOR
     * can read the result. The inherited vars such as redirectUrl are not written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(slug)
        out.writeString(name)
        out.writeString(bannerImage)
        out.writeString(logoImage)
        // Each boolean goes out as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isMaintenance) 1 else 0)
        out.writeString(productType.name)
        out.writeString(id)
        out.writeString(gameName)
        out.writeString(description)
        out.writeInt(if (isVoucher) 1 else 0)
        out.writeInt(if (isZoneId) 1 else 0)
        // The private values isCanGifting and redirectionUrl are parcelled too, so they survive
        // the round trip.
        out.writeInt(if (isCanGifting) 1 else 0)
        out.writeInt(if (isAlphanumeric) 1 else 0)
        out.writeString(redirectionUrl)
        // The max lengths are written as longs and read back with readLong in the same gameId,
        // zoneId, username order.
        out.writeLong(maxLengthGameId)
        out.writeLong(maxLengthZoneId)
        out.writeLong(maxLengthUsername)
        out.writeInt(if (isRequiredLogin) 1 else 0)
        out.writeInt(if (isRequiredServerId) 1 else 0)
        out.writeInt(if (isRequiredServerName) 1 else 0)
        out.writeInt(if (isRequiredUserGameName) 1 else 0)
        out.writeInt(if (isNeedCheckServer) 1 else 0)
        out.writeInt(if (isGarviRia) 1 else 0)
        // Each list is prefixed with its size so the reader knows how many entries follow; an
        // empty list writes only 0.
        out.writeInt(serverOptionList.size)
        // writeParcelable stores the class name before each body, which is why the matching reads
        // use readParcelable with a class loader.
        for (i in serverOptionList) out.writeParcelable(i, flags)
        out.writeInt(faqs.size)
        for (i in faqs) i.writeToParcel(out, flags)
        out.writeInt(regularItems.size)
        for (i in regularItems) out.writeParcelable(i, flags)
        out.writeInt(promoItems.size)
        for (i in promoItems) out.writeParcelable(i, flags)
        out.writeInt(forYouItems.size)
        for (i in forYouItems) out.writeParcelable(i, flags)
        out.writeInt(flashSaleItems.size)
        // Flash-sale items and server-list entries are written inline without a class name, so the
        // reader must call their CREATOR directly.
        for (i in flashSaleItems) i.writeToParcel(out, flags)
        out.writeInt(serverList.size)
        for (i in serverList) i.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<ProductDetailData> {
        override fun createFromParcel(parcel: Parcel): ProductDetailData {
            // The arguments follow constructor order, which equals the write order. For example,
            // the seventh string read is id and the next two are gameName and description.
            return ProductDetailData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                ProductType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                ArrayList(parcel.let {
                    // Entries are gathered in a mutable list, then copied into an ArrayList for
                    // the constructor.
                    val list = mutableListOf<ServerData>()
                    // Inside apply, this is the size read from the parcel and it is still the
                    // parcel; a size of 3 runs i over 0, 1 and 2, reading three entries.
                    it.readInt().apply {
                        for (i in 0 until this) {
                            // Uses this class's class loader to resolve the stored class name; !!
                            // throws if a null entry is read.
                            list += it.readParcelable<ServerData>(ProductDetailData::class.java.classLoader)!!
                        }
                    }
                    list
                }),
                ArrayList(parcel.let {
                    // FAQs were written inline without a class name, so they are rebuilt with
                    // the Parcelize creator of FaqData. For example, two FAQs are written as 2 and then two bodies,
                    // and reading gives 2 and then two CREATOR calls.
                    val list = mutableListOf<FaqData>()
                    it.readInt().apply {
                        for (i in 0 until this) {
                            list += parcelableCreator<FaqData>().createFromParcel(it)
                        }
                    }
                    list
                }),
                ArrayList(parcel.let {
                    val list = mutableListOf<ProductItemData>()
                    it.readInt().apply {
                        for (i in 0 until this) {
                            // Regular items. This block and the next two must stay in the regular,
                            // promo, for-you order used when writing.
                            list += it.readParcelable<ProductItemData>(ProductDetailData::class.java.classLoader)!!
                        }
                    }
                    list
                }),
                ArrayList(parcel.let {
                    val list = mutableListOf<ProductItemData>()
                    it.readInt().apply {
                        for (i in 0 until this) {
                            // Promo items, read the same way as the regular items.
                            list += it.readParcelable<ProductItemData>(ProductDetailData::class.java.classLoader)!!
                        }
                    }
                    list
                }),
                ArrayList(parcel.let {
                    val list = mutableListOf<ProductItemData>()
                    it.readInt().apply {
                        for (i in 0 until this) {
                            // For-you items, the last of the three readParcelable item lists.
                            list += it.readParcelable<ProductItemData>(ProductDetailData::class.java.classLoader)!!
                        }
                    }
                    list
                }),
                ArrayList(parcel.let {
                    val list = mutableListOf<ProductItemPromoFlashSaleData>()
                    it.readInt().apply {
                        for (i in 0 until this) {
                            // Reads the inline body directly with the type's CREATOR;
                            // readParcelable here would expect a class name and misread the rest
                            // of the parcel.
                            list += ProductItemPromoFlashSaleData.CREATOR.createFromParcel(it)
                        }
                    }
                    list
                }),
                ArrayList(parcel.let {
                    val list = mutableListOf<ServerListData>()
                    it.readInt().apply {
                        for (i in 0 until this) {
                            // Server-list entries, the final block, read inline like the
                            // flash-sale items.
                            list += ServerListData.CREATOR.createFromParcel(it)
                        }
                    }
                    list
                })
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ProductDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
