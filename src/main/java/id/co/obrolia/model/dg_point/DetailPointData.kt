/*
 * Carries a point amount and its expiry string between Android components through a Parcel, and
 * inherits the response mappers from DetailPointDataMapper. writeToParcel and CREATOR must handle
 * the fields in the same order.
 */
package id.co.obrolia.model.dg_point

import android.os.Parcel
import android.os.Parcelable

open class DetailPointData(
    var point: Int? = 0,
    var expiredDate: String? = null,
) : Parcelable, DetailPointDataMapper {
    companion object CREATOR : Parcelable.Creator<DetailPointData> {
        override fun createFromParcel(parcel: Parcel): DetailPointData {
            return DetailPointData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DetailPointData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val p = point
        out.run {
            // A leading 0 or 1 flag lets a null point survive the parcel, since writeInt cannot
            // hold null; createFromParcel reads this flag before the value.
            if (p == null) writeInt(0);
            else {
                writeInt(1)
                writeInt(p)
            }
            writeString(expiredDate)
        }
    }

}
