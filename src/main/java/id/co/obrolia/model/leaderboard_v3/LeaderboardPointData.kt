/*
 * Turns one leaderboard point response into a flat, string-only model for display, and can move
 * that model between Android components as a Parcelable. A caller passes the response along with
 * its loading flag, error message and throwable to mapFromResponse, which copies them onto a fresh
 * instance. The list overload maps each response in turn through that single-item mapper. The
 * parcel methods carry only the ten declared fields, in one fixed order.
 */
package id.co.obrolia.model.leaderboard_v3

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.leaderboard_v3.LeaderboardPointResponse
import id.co.obrolia.model.BaseDataModelV3

class LeaderboardPointData(
    var dataId: String? = null,
    var name: String? = null,
    var rank: String? = null,
    var badge: String? = null,
    var badgeTarget: String? = null,
    var badgeTargetName: String? = null,
    var username: String? = null,
    var avatar: String? = null,
    var point: String? = null,
    var pointTarget: String? = null
) :
    BaseDataModelV3(),
    LeaderboardPointMapper,
    Parcelable {

    override fun mapFromResponse(
        response: LeaderboardPointResponse?,
        loading: Boolean?,
        message: String?,
        throwable: Throwable?
    ): LeaderboardPointData? {
        // Yields null only when response, message and throwable are all missing, so a pure loading
        // state with no payload produces no object. Whenever an object is built, loading must be
        // non-null.
        return if (response == null && message == null && throwable == null) null
        else LeaderboardPointData().also { leaderboardPointData ->
            leaderboardPointData.errorMessage = message
            leaderboardPointData.isLoading = loading!!
            leaderboardPointData.exception = throwable
            leaderboardPointData.dataId = response?.userId
            leaderboardPointData.name = response?.userBadge?.name
            // Kotlin's nullable toString gives the text "null" when response or myRanking is
            // missing. Points below instead fall back to "0".
            leaderboardPointData.rank = response?.myRanking.toString()
            leaderboardPointData.badge = response?.userBadge?.icon
            leaderboardPointData.badgeTarget = response?.targetBadge?.icon
            leaderboardPointData.badgeTargetName = response?.targetBadge?.name
            leaderboardPointData.username = response?.username
            leaderboardPointData.avatar = response?.avatar
            // A null total becomes "0", and likewise a missing target badge or pointTarget gives
            // "0" on the next line, so these two fields are never null after mapping.
            leaderboardPointData.point = (response?.totalPoint ?: 0).toString()
            leaderboardPointData.pointTarget = (response?.targetBadge?.pointTarget ?: 0L).toString()
        }
    }

    fun mapFromResponse(response: MutableList<LeaderboardPointResponse>?): MutableList<LeaderboardPointData>? {
        // Keeps input order, one output per response. A null input list gives null, and an empty
        // list gives an empty list.
        return response?.asSequence()?.map { mapFromResponse(it) as LeaderboardPointData }
            ?.toMutableList()
    }

    override fun describeContents() = 0

    /**
     * Writes the fields in the same order the Creator reads them. Reordering either side would
     * shift values into the wrong fields. The errorMessage, isLoading and exception fields from
     * the base class are not written, so an unparceled copy has their defaults.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(dataId)
        writeString(name)
        writeString(rank)
        writeString(badge)
        writeString(badgeTarget)
        writeString(badgeTargetName)
        writeString(username)
        writeString(avatar)
        writeString(point)
        writeString(pointTarget)
    }

    class Creator : Parcelable.Creator<LeaderboardPointData> {
        /**
         * Arguments follow constructor order, which must match the writeToParcel order above.
         */
        override fun createFromParcel(parcel: Parcel): LeaderboardPointData = LeaderboardPointData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<LeaderboardPointData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeaderboardPointData> = Creator()
    }
}
