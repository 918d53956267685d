/*
 * Turns one esport tournament response into a flat, parcelable display model, and turns a list of
 * responses into a list of models by calling the single mapper on each item. Each mapping builds a
 * fresh instance, so the receiver serves only as an entry point. writeToParcel and CREATOR must
 * write and read the same fields in the same order, and each nullable Boolean is stored as a
 * presence flag followed by its value.
 */
package id.co.obrolia.model.tournament_v3

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse
import id.co.obrolia.model.BaseDataModelV3
import id.co.obrolia.model.game.GameData
import org.apache.commons.lang3.StringUtils

class TournamentData(
    var id: String? = null,
    var slug: String? = null,
    var name: String? = null,
    var prize: String? = null,
    var teamCount: String? = null,
    var teamMaxCount: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var banner: String? = null,
    var gameName: String? = null,
    var gameLogo: String? = null,
    var isFree: Boolean? = true,
    var isOpen: Boolean? = false,
    var registrationOpen: String? = null,
    var registrationClosed: String? = null,
    var game: GameData? = null,
    var viewType: Int = 100
): BaseDataModelV3(), TournamentDataMapper, Parcelable {

    override fun mapFromResponse(
        response: EsportTournamentResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): TournamentData {
        val data = TournamentData()

        data.slug = response?.slug
        data.name = response?.name ?: response?.tournamentName
        // Only the first prize entry counts; a missing or empty prize list gives "-".
        data.prize = response?.prizes?.data?.takeIf { it.isNotEmpty() }?.get(0)?.prizeValue ?: "-"
        // Counts taken slots as text: a maximum of 16 with 4 available gives "12", and a missing
        // count is treated as 0.
        data.teamCount = ((response?.maximumParticipants ?: 0).minus(response?.availableSlot ?: 0)).toString()
        // Calls toString on a nullable Int, so a missing maximum becomes the text "null".
        data.teamMaxCount = (response?.maximumParticipants).toString()
        data.startDate = response?.startDateString
        data.endDate = response?.endDateString
        data.registrationOpen = response?.registrationOpen
        data.registrationClosed = response?.registrationClosed
        // Falls back to the game image when the banner is null or empty.
        data.banner = if (StringUtils.isNotEmpty(response?.banner))
            response?.banner
        else
            response?.games?.image
        data.gameName = response?.games?.name
        data.gameLogo = response?.games?.logo
        // Copies null when the response lacks the value, replacing the constructor default of
        // true.
        data.isFree = response?.isFree
        // Open only when registration is allowed, the tournament is flagged open and at least one
        // slot remains; any null counts as closed.
        data.isOpen = (response?.canRegistration() == true && ((response.isOpenRegistration == true) && ((response.availableSlot ?: 0) > 0)))
        data.registrationOpen = response?.registrationOpen
        data.registrationClosed = response?.registrationClosed
        data.game = GameData().mapFromTournamentGame(response?.games)

        return data
    }

    fun mapFromResponseList(list: List<EsportTournamentResponse>?): List<TournamentData>? {
        return list?.asSequence()?.map { mapFromResponse(it) }?.toList()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the contract that createFromParcel reads back, so adding or moving a
     * field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(slug)
        dest.writeString(name)
        dest.writeString(prize)
        dest.writeString(teamCount)
        dest.writeString(teamMaxCount)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(banner)
        dest.writeString(gameName)
        dest.writeString(gameLogo)
        // Writes 0 for null, otherwise 1 followed by 1 or 0 for the value.
        if (isFree == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isFree!!) 1 else 0)
        }
        if (isOpen == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isOpen!!) 1 else 0)
        }
        dest.writeString(registrationOpen)
        dest.writeString(registrationClosed)
        dest.writeParcelable(game, flags)
        dest.writeInt(viewType)
    }

    companion object CREATOR : Parcelable.Creator<TournamentData> {

        /**
         * Kotlin evaluates these arguments left to right, which matches the write order; each
         * nullable Boolean reads its flag and then reads its value only when the flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): TournamentData {
            return TournamentData(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), if (parcel.readInt() ==0) null else parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(), parcel.readString(), parcel.readParcelable(TournamentData::class.java.classLoader), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TournamentData?> {
            return arrayOfNulls(size)
        }
    }

}
