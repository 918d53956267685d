/*
 * Holds one matchmaking game entry, built from a GameInfoResponse.Games and passed between Android
 * components as a Parcelable. mapFromResponse fills a fresh instance and ignores the receiver's
 * own fields, so it can be called on a throwaway MatchmakingGameData(). writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, because the parcel holds values by
 * position and not by name.
 */
package id.co.obrolia.model.matchmaking

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.model.game_info.UserGameInfoDetailData
import id.co.obrolia.model.leaderboard_v3.LeaderboardPointData

class MatchmakingGameData (
        var gameId: String? = null,
        var name: String? = null,
        var logo: String? = null,
        var banner: String? = null,
        var slug: String? = null,
        var badgesInfo: LeaderboardPointData? = null,
        var userGameInfo: List<UserGameInfoDetailData>? = null,
        val itemViewType: Int = 100
): MatchmakingGameDataMapper, Parcelable {
    override fun mapFromResponse(games: GameInfoResponse.Games?, isLoading: Boolean?, errorMessage: String?, exception: Throwable?): MatchmakingGameData {
        val data = MatchmakingGameData()
        data.gameId = games?.id
        data.name = games?.name
        data.logo = games?.logo
        data.banner = games?.banner
        data.slug = games?.slug
        // The nested badge and per-user info are mapped by their own model classes, each called on
        // a new empty instance.
        data.badgesInfo = LeaderboardPointData().mapFromResponse(games?.badgesInfo, null, null, null)
        // The safe call keeps a null list as null, and filterNotNull drops any null entries that
        // mapList returns.
        data.userGameInfo = UserGameInfoDetailData().mapList(games?.userGameInfoList)?.filterNotNull()
        return data
    }

    /**
     * A null input gives null and an empty input gives an empty list; each element goes through
     * the single-item overload with the loading and error arguments set to null.
     */
    fun mapFromResponse(list: List<GameInfoResponse.Games>?): List<MatchmakingGameData>? = list?.asSequence()?.map { mapFromResponse(it, null, null, null) }?.toList()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.gameId)
        out.writeString(this.name)
        out.writeString(this.logo)
        out.writeString(this.banner)
        out.writeString(this.slug)
        out.writeParcelable(this.badgesInfo, flags)
        // The 0 or 1 flag tells a null list apart from an empty one: null writes just 0, an empty
        // list writes 1 then 0, and two items write 1, 2, then each item's fields.
        if (this.userGameInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.userGameInfo!!.size)
            for (data in this.userGameInfo!!) {
                // Items are written inline without a class name, so createFromParcel must read
                // them back directly through UserGameInfoDetailData.CREATOR.
                data.writeToParcel(out, flags)
            }
        }
        // itemViewType is written last and is the last value read back.
        out.writeInt(this.itemViewType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchmakingGameData> = object : Parcelable.Creator<MatchmakingGameData> {
            override fun createFromParcel(`in`: Parcel): MatchmakingGameData {
                val gameId: String? = `in`.readString()
                val name: String? = `in`.readString()
                val logo: String? = `in`.readString()
                val banner: String? = `in`.readString()
                val slug: String? = `in`.readString()
                // Android needs a class loader here to find the Parcelable class named in the
                // parcel.
                val badgesInfo: LeaderboardPointData? = `in`.readParcelable(MatchmakingGameData::class.java.classLoader)
                var userGameInfo: MutableList<UserGameInfoDetailData>? = null
                if (`in`.readInt() != 0) {
                    userGameInfo = mutableListOf()
                    val size = `in`.readInt()
                    for (i in 0 until size) {
                        userGameInfo.add(UserGameInfoDetailData.CREATOR.createFromParcel(`in`))
                    }
                }
                val itemViewType: Int = `in`.readInt()
                return MatchmakingGameData(gameId, name, logo, banner, slug, badgesInfo, userGameInfo, itemViewType)
            }

            override fun newArray(size: Int): Array<out MatchmakingGameData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
