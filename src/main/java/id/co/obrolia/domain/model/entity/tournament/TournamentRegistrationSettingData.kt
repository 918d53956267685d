/*
 * Registration settings for a tournament are flattened into a Parcel and rebuilt by CREATOR. They
 * cover the closed flag, a note for joiners, opening and closing dates, paid and registrant flags,
 * and lists of participants, join items and ticket items. writeToParcel writes each boolean as an
 * int, each date as a Serializable, and each list as its size followed by every element.
 * createFromParcel reads the same slots in exactly the same order, so a change to the order on one
 * side must be mirrored on the other. Otherwise later values are read from the wrong positions.
 */
package id.co.obrolia.domain.model.entity.tournament

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.presentation.utils.view.tournament_create_field_product_item.model.TournamentProductData
import java.util.Date

open class TournamentRegistrationSettingData(
    open val isTournamentClosed: Boolean,
    open val noteForJoiners: String?,
    open val registrationOpeningDate: Date?,
    open val registrationClosingDate: Date?,
    open val isPaidTournament: Boolean,
    open val isPaidEachMember: Boolean,
    open val isRegistrantIdentity: Boolean,
    open val isRegistrantKecamatan: Boolean,
    val participants: List<TournamentParticipantData>,
    val joinItems: List<TournamentProductData>,
    val ticketItems: List<TournamentProductData>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each boolean goes in as an int, 1 for true and 0 for false, and is read back as != 0.
        out.writeInt(if (isTournamentClosed) 1 else 0)
        out.writeString(noteForJoiners)
        // Date is Serializable; a null date round-trips as null.
        out.writeSerializable(registrationOpeningDate)
        out.writeSerializable(registrationClosingDate)
        out.writeInt(if (isPaidTournament) 1 else 0)
        out.writeInt(if (isPaidEachMember) 1 else 0)
        out.writeInt(if (isRegistrantIdentity) 1 else 0)
        out.writeInt(if (isRegistrantKecamatan) 1 else 0)
        // Each list is written as a count followed by its elements, so the reader knows how many
        // to pull. For example, two participants write 2 and then two participant records.
        out.writeInt(participants.size)
        // Each element is written inline through its own writeToParcel, with no per-item marker,
        // so the reader must call the matching CREATOR once per counted item.
        participants.forEach { it.writeToParcel(out, flags) }
        out.writeInt(joinItems.size)
        // Join and ticket items are written and read through TournamentProductData's own
        // writeToParcel and CREATOR.
        joinItems.forEach { it.writeToParcel(out, flags) }
        out.writeInt(ticketItems.size)
        ticketItems.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<TournamentRegistrationSettingData> {
        override fun createFromParcel(parcel: Parcel): TournamentRegistrationSettingData {
            // Reads mirror the write order field by field; any nonzero int reads as true.
            val isTournamentClosed = parcel.readInt() != 0
            val noteForJoiners = parcel.readString()
            val registrationOpeningDate = parcel.readSerializable() as Date?
            val registrationClosingDate = parcel.readSerializable() as Date?
            val isPaidTournament = parcel.readInt() != 0
            val isPaidEachMember = parcel.readInt() != 0
            val isRegistrantIdentity = parcel.readInt() != 0
            val isRegistrantKecamatan = parcel.readInt() != 0
            val participantsSize = parcel.readInt()
            // The list is pre-sized with the count just read and then filled; a count of 0 gives
            // an empty list.
            val participants = ArrayList<TournamentParticipantData>(participantsSize).also {
                for (i in 0 until participantsSize) {
                    it.add(TournamentParticipantData.CREATOR.createFromParcel(parcel))
                }
            }
            val joinItemSize = parcel.readInt()
            val joinItems = ArrayList<TournamentProductData>(joinItemSize).also {
                for (i in 0 until joinItemSize) {
                    it.add(TournamentProductData.CREATOR.createFromParcel(parcel))
                }
            }
            // Ticket items come last, after the join items, matching writeToParcel.
            val ticketItemSize = parcel.readInt()
            val ticketItems = ArrayList<TournamentProductData>(ticketItemSize).also {
                for (i in 0 until ticketItemSize) {
                    it.add(TournamentProductData.CREATOR.createFromParcel(parcel))
                }
            }
            // The rebuilt object receives the ArrayLists filled above as its list fields.
            return TournamentRegistrationSettingData(
                isTournamentClosed = isTournamentClosed,
                noteForJoiners = noteForJoiners,
                registrationOpeningDate = registrationOpeningDate,
                registrationClosingDate = registrationClosingDate,
                isPaidTournament = isPaidTournament,
                isPaidEachMember = isPaidEachMember,
                isRegistrantIdentity = isRegistrantIdentity,
                isRegistrantKecamatan = isRegistrantKecamatan,
                participants = participants,
                joinItems = joinItems,
                ticketItems = ticketItems
            )
        }

        override fun newArray(size: Int): Array<TournamentRegistrationSettingData?> {
            return arrayOfNulls(size)
        }
    }
}
