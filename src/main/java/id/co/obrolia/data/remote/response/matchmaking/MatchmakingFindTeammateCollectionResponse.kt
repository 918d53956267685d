package id.co.obrolia.data.remote.response.matchmaking

import android.os.Parcel
import android.os.Parcelable

data class MatchmakingFindTeammateCollectionResponse(
    val profileMatchMaking: List<MatchmakingFindTeammateResponse>?
) : Parcelable {
    // A leading 0/1 marker tells whether the list is null, followed by its size and items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<MatchmakingFindTeammateResponse>(size)
            for (i in 0 until size) {
                list.add(MatchmakingFindTeammateResponse.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    /**
     * Must mirror the parcel constructor: 0 for a null list, otherwise 1, then the size and each
     * item in order. A change on one side alone corrupts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy lets the null check smart-cast the property to a non-null list.
        val profileMatchMaking = profileMatchMaking
        if (profileMatchMaking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(profileMatchMaking.size)
            for (response in profileMatchMaking) {
                // Each item is written without its own marker, so the reader calls the item
                // creator exactly size times.
                response.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MatchmakingFindTeammateCollectionResponse> {
        override fun createFromParcel(parcel: Parcel): MatchmakingFindTeammateCollectionResponse {
            return MatchmakingFindTeammateCollectionResponse(parcel)
        }

        override fun newArray(size: Int): Array<MatchmakingFindTeammateCollectionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
