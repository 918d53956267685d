/*
 * Combines a game, the user's per-game details and badge points into one item that can travel in a
 * Parcel. mapFromResponse fills each part through its own model's mapper, using the matching part
 * of the response. writeToParcel and createFromParcel must keep the same field order: gameId,
 * game, a presence flag with the inline user details, badgesInfo, then viewType.
 */
package id.co.obrolia.model.game_info

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.model.BaseDataModelV3
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.leaderboard_v3.LeaderboardPointData

open class GameInfoData(
    var gameId: String? = null,
    var game: GameData? = null,
    var userGameInfo: UserGameInfoDetailListData? = null,
    var badgesInfo: LeaderboardPointData? = null,
    var viewType: Int = 100
) : BaseDataModelV3(), GameInfoDataMapper, Parcelable {

    /**
     * viewType is not set here, so mapped items keep the constructor default of 100.
     */
    override fun mapFromResponse(
        response: GameInfoResponse.GameInfo?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ) = GameInfoData().apply {
        this.isLoading = isLoading ?: false
        this.errorMessage = errorMessage
        this.exception = exception
        this.gameId = response?.id
        this.game = GameData().mapFromResponse(response?.game)
        this.userGameInfo = UserGameInfoDetailListData().mapFromResponse(response?.userGameInfoDetailList)
        this.badgesInfo = LeaderboardPointData().mapFromResponse(response?.badgesInfo)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameId)
        parcel.writeParcelable(game, flags)
        val userGameInfo = this.userGameInfo
        // The flag lets null survive. With no details, only 0 is written and the reader goes
        // straight to badgesInfo; otherwise 1 is followed by the list's own fields.
        if (userGameInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userGameInfo.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(badgesInfo, flags)
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameInfoData> {
        override fun createFromParcel(parcel: Parcel): GameInfoData {
            return GameInfoData(
                parcel.readString(),
                parcel.readParcelable(GameInfoData::class.java.classLoader),
                if (parcel.readInt() == 0) null else UserGameInfoDetailListData.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(GameInfoData::class.java.classLoader),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GameInfoData?> {
            return arrayOfNulls(size)
        }
    }

}
