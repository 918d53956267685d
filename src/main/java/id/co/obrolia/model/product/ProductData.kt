/*
 * Holds one product for display and converts it to and from an Android Parcel, using the mapping
 * methods it inherits from ProductMapper. writeToParcel and createFromParcel form a pair: every
 * field is written and read in one fixed sequence. Nullable numbers and booleans carry a leading
 * presence flag. Any field that is added or reordered must be changed in both methods together.
 */
package id.co.obrolia.model.product

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field has a default, so ProductData() builds an empty instance that the mapper methods
 * then fill through apply.
 */
class ProductData(
    var id : String? = null,
    var bidDigicore : String? = null,
    var name : String? = null,
    var gameName : String? = null,
    var image : String? = null,
    var imageBanner : String? = null,
    var imageDisplay : String? = null,
    var priceDefault : String? = null,
    var itemId : String? = null,
    var slug : String? = null,
    var productType : String? = null,
    var maxLengthGameId : Int? = null,
    var maxLengthZoneId : Int? = null,
    var isMaintenance : Boolean? = false,
    var isHaveRedirectPage : Boolean? = false,
    var urlRedirect : String? = null,
    var itemViewType : Int = 100,
    var isRibbon: Boolean = false,
    var ribbonTextId: String? = null,
    var ribbonTextEn: String? = null,
    var countItem : Int = 0
): Parcelable, ProductMapper {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(bidDigicore)
        parcel.writeString(name)
        parcel.writeString(gameName)
        parcel.writeString(image)
        parcel.writeString(imageBanner)
        parcel.writeString(imageDisplay)
        parcel.writeString(priceDefault)
        parcel.writeString(itemId)
        parcel.writeString(slug)
        parcel.writeString(productType)
        // Nullable values are written as a presence flag followed by the value
        val maxLengthGameId = this.maxLengthGameId
        // Example: null writes a single 0, while 12 writes 1 then 12, so the reader takes the
        // second int only when the first is nonzero.
        if (maxLengthGameId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxLengthGameId)
        }
        val maxLengthZoneId = this.maxLengthZoneId
        if (maxLengthZoneId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxLengthZoneId)
        }
        // The three states map to int sequences: null is 0, false is 1 then 0, and true is 1 then
        // 1.
        val isMaintenance = this.isMaintenance
        if (isMaintenance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isMaintenance) 1 else 0)
        }
        val isHaveRedirectPage = this.isHaveRedirectPage
        if (isHaveRedirectPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isHaveRedirectPage) 1 else 0)
        }
        parcel.writeString(urlRedirect)
        // Non-null fields skip the presence flag, and booleans go as 1 or 0.
        parcel.writeInt(itemViewType)
        parcel.writeInt(if (isRibbon) 1 else 0)
        parcel.writeString(ribbonTextId)
        parcel.writeString(ribbonTextEn)
        parcel.writeInt(countItem)
    }

    companion object CREATOR : Parcelable.Creator<ProductData> {
        override fun createFromParcel(parcel: Parcel): ProductData {
            // Arguments are evaluated left to right, which matches the write order. Each if
            // expression reads the flag first and reads the value only when the flag is nonzero,
            // so the read position stays aligned with what was written.
            return ProductData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<ProductData?> {
            return arrayOfNulls(size)
        }
    }


}
