/*
 * Parcelable pair of nullable user name and game id. The V1 inquiry and settlement types embed it
 * by calling its writeToParcel and CREATOR directly.
 */
package id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem

import android.os.Parcel
import android.os.Parcelable

class GameDetailData(
    val userName: String? = null,
    val gameId: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userName)
        out.writeString(gameId)
    }

    companion object CREATOR : Parcelable.Creator<GameDetailData> {
        override fun createFromParcel(parcel: Parcel): GameDetailData {
            // Reads userName then gameId, matching the write order; either may come back null.
            return GameDetailData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<GameDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
