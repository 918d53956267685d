/*
 * Carries a tournament's join state for the paid-join flow: identifiers, four optional flags and
 * two optional ticket-item lists, all flattened into a Parcel. Every field is nullable, so
 * writeToParcel puts a presence marker before each non-string value. createFromParcel must read
 * the same markers and values in exactly the same order, so moving or adding a field means
 * changing both methods together.
 */
package id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_detail

import android.os.Parcel
import android.os.Parcelable

class TournamentDetailData(
        private val tournamentId: String? = null,
        private val slug: String? = null,
        private val isFree: Boolean? = null,
        private val isAlreadyPaid: Boolean? = null,
        private val canRegistration: Boolean? = null,
        private val isRegistered: Boolean? = null,
        private val joinItems: List<TicketItemData>? = null,
        private val ticketItems: List<TicketItemData>? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tournamentId)
        out.writeString(slug)
        // Nullable Boolean encoding: 0 alone means null; otherwise 1 is followed by the value as 1
        // or 0. For example, true writes 1,1, false writes 1,0 and null writes just 0.
        if (isFree == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isFree) 1 else 0)
        }
        if (isAlreadyPaid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isAlreadyPaid) 1 else 0)
        }
        if (canRegistration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (canRegistration) 1 else 0)
        }
        if (isRegistered == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isRegistered) 1 else 0)
        }
        // Lists use the same presence marker, then the size, then each item inline. An empty list
        // writes 1,0 and comes back as an empty list, not null.
        if (joinItems == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(joinItems.size)
            // Items are written without a class header, so the reader must rebuild them with
            // TicketItemData.CREATOR rather than readParcelable.
            joinItems.forEach { it.writeToParcel(out, flags) }
        }
        if (ticketItems == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(ticketItems.size)
            ticketItems.forEach { it.writeToParcel(out, flags) }
        }
    }

    override fun describeContents() = 0
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TournamentDetailData> {
            // Mirrors writeToParcel step by step. Reading one field out of order would shift every
            // later read and corrupt the rest of the object.
            override fun createFromParcel(parcel: Parcel): TournamentDetailData {
                val tournamentId = parcel.readString()
                val slug = parcel.readString()
                val isFree: Boolean? = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val isAlreadyPaid: Boolean? = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val canRegistration: Boolean? = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val isRegistered: Boolean? = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val joinItems: ArrayList<TicketItemData>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // Presizing with the stored count avoids regrowth. The loop reads exactly size
                    // items, so the parcel position lands on the ticketItems marker next.
                    ArrayList<TicketItemData>(size).apply {
                        for (i in 0 until size)
                            add(TicketItemData.CREATOR.createFromParcel(parcel))
                    }

                }
                val ticketItems: ArrayList<TicketItemData>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<TicketItemData>(size).apply {
                        for (i in 0 until size)
                            add(TicketItemData.CREATOR.createFromParcel(parcel))
                    }
                }
                // The strings are null here whenever they were written as null, since writeString
                // and readString keep null.
                return TournamentDetailData(tournamentId, slug, isFree, isAlreadyPaid, canRegistration, isRegistered, joinItems, ticketItems)
            }

            override fun newArray(size: Int) = arrayOfNulls<TournamentDetailData>(size)
        }
    }
}
