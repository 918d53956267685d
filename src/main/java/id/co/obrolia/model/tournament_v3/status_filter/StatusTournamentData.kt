package id.co.obrolia.model.tournament_v3.status_filter

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable so the filter entry can travel in a Bundle or Intent. The selection flag is part of
 * the parcel.
 */
open class StatusTournamentData(
    var key: String?  = null,
    var value: String? = null,
    var isSelected: Boolean = false
): Parcelable {

    /**
     * The write order is key, value, flag. createFromParcel must read in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        // A Boolean is stored as 1 or 0, and any non-zero value reads back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<StatusTournamentData> {
        override fun createFromParcel(parcel: Parcel): StatusTournamentData {
            return StatusTournamentData(parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<StatusTournamentData?> {
            return arrayOfNulls(size)
        }
    }
}
