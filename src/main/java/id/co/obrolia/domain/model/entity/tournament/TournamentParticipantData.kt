/*
 * Participant entry with an optional image file and name that implements Parcelable. writeToParcel
 * writes the file first, then the name, and CREATOR reads them back in that same order.
 * TournamentRegistrationSettingData relies on this to parcel its participant list.
 */
package id.co.obrolia.domain.model.entity.tournament

import android.os.Parcel
import android.os.Parcelable
import java.io.File

class TournamentParticipantData(
    var image: File? = null,
    var name: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // File is Serializable, so it goes through writeSerializable; a null file is written and
        // read back as null.
        out.writeSerializable(image)
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TournamentParticipantData> {
        override fun createFromParcel(parcel: Parcel): TournamentParticipantData {
            return TournamentParticipantData(
                image = parcel.readSerializable() as File?,
                name = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TournamentParticipantData?> {
            return arrayOfNulls(size)
        }
    }
}
