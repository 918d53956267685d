/*
 * Holds one selectable server option, a display text and an id. It implements Parcelable so it can
 * be written to and rebuilt from an Android Parcel. The fields can also be set after construction.
 */
package id.co.obrolia.model.product.product_server_option

import android.os.Parcel
import android.os.Parcelable

class ProductServerOption(
    private var text: String? = null,
    private var id: String? = null
) : Parcelable {

    /**
     * The mapper fills a default instance through these setters.
     */
    fun setId(id: String?) {
        this.id = id
    }

    fun setText(text: String?) {
        this.text = text
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality and hashing use both fields, so two options with the same text and id are
     * interchangeable in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductServerOption) return false

        if (text != other.text) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductServerOption(text=$text, id=$id)"
    }

    /**
     * Writes text and then id; createFromParcel reads them back in that order, so the two methods
     * must change together or the fields swap.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(id)
    }

    /**
     * Android finds the Parcelable factory through a static CREATOR field, which this named
     * companion supplies.
     */
    companion object CREATOR :
        Parcelable.Creator<ProductServerOption> {
        override fun createFromParcel(parcel: Parcel): ProductServerOption {
            return ProductServerOption(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ProductServerOption?> {
            return arrayOfNulls(size)
        }
    }
}
