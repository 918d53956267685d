/*
 * Carries a game's id, name, logo and image through an Android Parcel. The four strings are stored
 * one after another with no labels, so writeToParcel and createFromParcel must keep the same field
 * order.
 */
package id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_invoice

import android.os.Parcel
import android.os.Parcelable

class GameData(
    private val id: String? = null,
    private val name: String? = null,
    private val logo: String? = null,
    private val image: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(logo)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * TournamentData calls createFromParcel directly on its own parcel to read a nested game, so
     * this format has no header of its own.
     */
    companion object CREATOR : Parcelable.Creator<GameData> {
        override fun createFromParcel(parcel: Parcel): GameData {
            return GameData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<GameData?> {
            return arrayOfNulls(size)
        }
    }
}
