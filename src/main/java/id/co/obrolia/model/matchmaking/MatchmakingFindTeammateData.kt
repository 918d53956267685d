package id.co.obrolia.model.matchmaking

import android.os.Parcelable
import id.co.obrolia.data.remote.response.matchmaking.MatchmakingFindTeammateResponse
import kotlinx.parcelize.Parcelize

@Parcelize
open class MatchmakingFindTeammateData(
        var dgId: String? = null,
        var fullName: String? = null,
        var userName: String? = null,
        var profilePicture: String? = null,
        var userForumBadgeImage: String? = null,
        var userGameInfo: MatchmakingGameCollectionData? = null,
        var age: String? = null,
        var regionId: String? = null,
        var regionName: String? = null,
        var preferenceTimePlayDay: List<String>? = null,
        var preferenceTimePlayHour: List<String>? = null,
        val itemViewType: Int = 100
) : MatchmakingFindTeammateDataMapper, Parcelable {
    /**
     * Status arguments are ignored and the result is never null. A null response gives null text
     * and list fields.
     */
    override fun mapFromResponse(
            response: MatchmakingFindTeammateResponse?,
            success: Boolean?,
            errorMessage: String?,
            throwable: Throwable?
    ): MatchmakingFindTeammateData {
        // A fresh instance, so itemViewType is always the default 100, whatever this instance
        // holds.
        val data = MatchmakingFindTeammateData()
        data.dgId = response?.dgId
        data.fullName = response?.fullName
        data.userName = response?.userName
        data.profilePicture = response?.profilePicture
        data.userForumBadgeImage = response?.userForumBadgeImage
        // Never null, even without game info, because the collection mapper always returns an
        // object.
        data.userGameInfo = MatchmakingGameCollectionData().mapFromResponse(response?.userGameInfo)
        data.age = response?.age
        data.regionId = response?.regionId
        data.regionName = response?.regionName
        data.preferenceTimePlayDay = response?.preferenceTimePlayDay
        data.preferenceTimePlayHour = response?.preferenceTimePlayHour

        return data
    }

    /**
     * Order is kept. A null list gives null, and an empty list gives an empty list.
     */
    fun mapListFromResponse(
            response: List<MatchmakingFindTeammateResponse>?
    ): List<MatchmakingFindTeammateData>? = response?.asSequence()?.map { mapFromResponse(it) }?.toList()
}
