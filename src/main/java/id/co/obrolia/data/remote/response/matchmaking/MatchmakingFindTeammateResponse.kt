package id.co.obrolia.data.remote.response.matchmaking

import android.os.Parcel
import android.os.Parcelable

import id.co.obrolia.data.remote.response.game.GameInfoResponse

data class MatchmakingFindTeammateResponse(

    val dgId: String? = null,

    val fullName: String? = null,

    val userName: String? = null,

    val profilePicture: String? = null,

    val userForumBadgeImage: String? = null,

    val userGameInfo: GameInfoResponse.GamesCollection? = null,

    val age: String? = null,

    val regionId: String? = null,

    val regionName: String? = null,

    val preferenceTimePlayDay: List<String>? = null,

    val preferenceTimePlayHour: List<String>? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a field on
     * only one side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as GameInfoResponse.GamesCollection?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dgId)
        parcel.writeString(fullName)
        parcel.writeString(userName)
        parcel.writeString(profilePicture)
        parcel.writeString(userForumBadgeImage)
        // GamesCollection goes through Java serialization, so it and everything it holds must stay
        // Serializable. A null value reads back as null.
        parcel.writeSerializable(userGameInfo)
        parcel.writeString(age)
        parcel.writeString(regionId)
        parcel.writeString(regionName)
        // createStringArrayList gives back null for a null list, not an empty one, so both
        // preference lists stay nullable.
        parcel.writeStringList(preferenceTimePlayDay)
        parcel.writeStringList(preferenceTimePlayHour)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MatchmakingFindTeammateResponse> {
        override fun createFromParcel(parcel: Parcel): MatchmakingFindTeammateResponse {
            return MatchmakingFindTeammateResponse(parcel)
        }

        override fun newArray(size: Int): Array<MatchmakingFindTeammateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
