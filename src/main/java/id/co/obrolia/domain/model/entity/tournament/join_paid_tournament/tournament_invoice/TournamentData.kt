/*
 * Holds tournament details, including an optional nested game, and moves them through a Parcel.
 * writeToParcel and createFromParcel walk the fields in the same order. The nullable slot count
 * and the game are each preceded by a 1/0 presence marker, so the reader knows whether a value
 * follows.
 */
package id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_invoice

import android.os.Parcel
import android.os.Parcelable

class TournamentData(
    private val name: String? = null,
    private val slug: String? = null,
    private val isOpenRegistration: Boolean = false,
    private val isPublicTournament: Boolean = false,
    private val availableSlot: Int? = null,
    private val description: String? = null,
    private val tournamentType: String? = null,
    private val game: GameData? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeInt(if (isOpenRegistration) 1 else 0)
        parcel.writeInt(if (isPublicTournament)1 else 0)
        // For example, availableSlot 8 writes 1 then 8, while null writes only 0, which the reader
        // turns back into null.
        if (availableSlot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(availableSlot)
        }
        parcel.writeString(description)
        parcel.writeString(tournamentType)
        // The game is written inline rather than through writeParcelable, so the reader must call
        // GameData.createFromParcel at exactly this point.
        if (game == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            game.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TournamentData> {
        override fun createFromParcel(parcel: Parcel): TournamentData {
            // Kotlin evaluates the arguments left to right, which keeps each read aligned with the
            // matching write.
            return TournamentData(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) GameData.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<TournamentData?> {
            return arrayOfNulls(size)
        }
    }
}
