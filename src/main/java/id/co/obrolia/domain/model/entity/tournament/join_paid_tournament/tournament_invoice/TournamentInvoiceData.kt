/*
 * Wraps a single optional invoice id so it can pass through a Parcel as one string. A null id is
 * written as null and read back as null.
 */
package id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_invoice

import android.os.Parcel
import android.os.Parcelable

class TournamentInvoiceData(
    val id: String? = null,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TournamentInvoiceData> {
        override fun createFromParcel(parcel: Parcel): TournamentInvoiceData {
            return TournamentInvoiceData(parcel.readString())
        }

        override fun newArray(size: Int): Array<TournamentInvoiceData?> {
            return arrayOfNulls(size)
        }
    }
}
