/*
 * Holds one code, value and valueId detail of a user's game info and writes it to a Parcel as
 * three strings.
 */
package id.co.obrolia.model.game_info

import android.os.Parcel
import android.os.Parcelable

class UserGameInfoDetailData(
    var code: String? = null,
    var value: String? = null,
    var valueId: String? = null
) : UserGameInfoDetailDataMapper, Parcelable {

    /**
     * The order is code, value, valueId, and createFromParcel reads the same three positions. The
     * list class writes these inline without any type marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(value)
        parcel.writeString(valueId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserGameInfoDetailData> {
        override fun createFromParcel(parcel: Parcel): UserGameInfoDetailData {
            return UserGameInfoDetailData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserGameInfoDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
