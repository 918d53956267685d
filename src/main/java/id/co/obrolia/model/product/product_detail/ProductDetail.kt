/*
 * Holds one product's display data, input limits and loading or error state, and passes them
 * between Android components as a Parcel. writeToParcel writes the fields in constructor order,
 * and createFromParcel reads them back by position in that same order, so the two methods and the
 * constructor signature must change together. Nested colour, items, server options, FAQ entries
 * and content blocks are written inline by their own writeToParcel and read back by their own
 * creator. getCategoryName derives a display label from productType.
 */
package id.co.obrolia.model.product.product_detail

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.model.BaseDataModel
import id.co.obrolia.model.product.product_color.ProductColor
import id.co.obrolia.model.product.product_item.ProductItems
import id.co.obrolia.model.product.product_server_option.ProductServerOption
import java.io.Serializable

class ProductDetail(
    var gameName: String? = null,

    var id: Int? = null,

    var image: String? = null,

    var imageBanner: String? = null,

    var imageDisplay: String? = null,

    var isAlphanumeric: Boolean? = false,

    var isMaintenance: Boolean? = false,

    var isVoucher: Boolean = false,

    var isZoneId: Boolean? = false,

    var maxLengthGameId: Int? = 255,

    var maxLengthZoneId: Int? = 255,

    var name: String? = null,

    var productColor: ProductColor? = null,

    var productItems: ProductItems? = null,

    var productType: String? = null,

    var slug: String? = null,

    var isServerIdRequired: Boolean? = null,

    var serverIdOptions: List<ProductServerOption>? = null,

    var isRequiredLogin: Boolean = false,

    var isGarviRia: Boolean = false,

    var faq: List<ProductDetailFaqData>? = null,

    var content: List<ProductDetailContent>? = null,

    override var errorMessage: String? = null,
    override var exception: Throwable? = null,
    override var isLoading: Boolean = false,
) : BaseDataModel, Parcelable, Serializable {

    /**
     * Compares productType exactly and case-sensitively: "other" gives "Entertainment" and "telco"
     * gives "Data Package". Anything else, including null or "Other", falls through to "Games".
     */
    fun getCategoryName(): String {
        return if (productType == "other") {
            "Entertainment"
        } else if (productType == "telco") {
            "Data Package"
        } else {
            "Games"
        }
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel is positional, so each write here must match, in type and order, the read at the
        // same position in createFromParcel; one extra or missing int shifts every later field.
        parcel.writeString(gameName)
        // Copying the mutable property into a local val lets Kotlin smart-cast it to non-null in
        // the else branch; the same pattern repeats for each flagged field below.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(image)
        parcel.writeString(imageBanner)
        parcel.writeString(imageDisplay)
        val isAlphanumeric = this.isAlphanumeric
        if (isAlphanumeric == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nullable Boolean takes two ints: false writes 1 then 0, true writes 1 then 1, and
            // null writes only 0.
            parcel.writeInt(if (isAlphanumeric) 1 else 0)
        }
        val isMaintenance = this.isMaintenance
        if (isMaintenance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isMaintenance) 1 else 0)
        }
        // Non-null Booleans such as isVoucher take a single int with no presence flag, so the
        // reader takes exactly one int for them.
        parcel.writeInt(if (isVoucher) 1 else 0)
        val isZoneId = this.isZoneId
        if (isZoneId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isZoneId) 1 else 0)
        }
        val maxLengthGameId = this.maxLengthGameId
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
        parcel.writeString(name)
        val productColor = this.productColor
        if (productColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // ProductColor writes its three strings with no length prefix, so the reader must call
            // ProductColor's creator right after this flag to consume exactly those values.
            productColor.writeToParcel(parcel, flags)
        }
        val productItems = this.productItems
        if (productItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productItems.writeToParcel(parcel, flags)
        }
        parcel.writeString(productType)
        parcel.writeString(slug)
        val isServerIdRequired = this.isServerIdRequired
        if (isServerIdRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isServerIdRequired) 1 else 0)
        }
        val serverIdOptions = this.serverIdOptions
        if (serverIdOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the elements so the reader knows how many records to consume.
            // An empty list writes 1 then 0 and comes back as an empty list, not null.
            parcel.writeInt(serverIdOptions.size)
            for (option in serverIdOptions) {
                option.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (isRequiredLogin) 1 else 0)
        parcel.writeInt(if (isGarviRia) 1 else 0)
        val faq = this.faq
        if (faq == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(faq.size)
            for (data in faq) {
                data.writeToParcel(parcel, flags)
            }
        }
        val content = this.content
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(content.size)
            for (item in content) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(errorMessage)
        // The exception is stored with Java serialization, then read back by readSerializable and
        // cast to Throwable.
        parcel.writeSerializable(exception)
        parcel.writeInt(if (isLoading) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductDetail> {
        /**
         * Kotlin evaluates arguments left to right, so each read lands on the matching constructor
         * parameter in declaration order. For example, the second argument reads the id flag and
         * reads the id itself only when that flag is non-zero.
         */
        override fun createFromParcel(parcel: Parcel): ProductDetail {
            return ProductDetail(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ProductColor.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ProductItems.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<ProductServerOption>(size).apply {
                        // repeat consumes exactly as many server-option records as the count
                        // written before them; the ArrayList is sized to that count up front.
                        repeat(size) {
                            add(ProductServerOption.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<ProductDetailFaqData>(size).apply {
                        // Uses the same count-then-records layout: a written count of 2 reads two
                        // FAQ records and leaves the parcel positioned at the content flag.
                        repeat(size) {
                            add(ProductDetailFaqData.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<ProductDetailContent>(size).apply {
                        repeat(size) {
                            add(ProductDetailContent.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readSerializable() as Throwable?,
                parcel.readInt() != 0
            )
        }

        /**
         * Required by Parcelable.Creator; returns an array of the requested length filled with
         * nulls.
         */
        override fun newArray(size: Int): Array<ProductDetail?> {
            return arrayOfNulls(size)
        }
    }
}
