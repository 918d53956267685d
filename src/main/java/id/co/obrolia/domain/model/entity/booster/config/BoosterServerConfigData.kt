/*
 * Holds a server string and a product slug and parcels the two strings in declaration order.
 */
package id.co.obrolia.domain.model.entity.booster.config

import android.os.Parcel
import android.os.Parcelable

class BoosterServerConfigData (
    val server: String,
    val productSlug: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(server)
        out.writeString(productSlug)
    }

    companion object CREATOR : Parcelable.Creator<BoosterServerConfigData> {
        /**
         * Reads server first and then productSlug, matching writeToParcel. Swapping either side
         * would silently exchange the two values.
         */
        override fun createFromParcel(parcel: Parcel) = BoosterServerConfigData(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int): Array<BoosterServerConfigData?> = arrayOfNulls(size)
    }
}
