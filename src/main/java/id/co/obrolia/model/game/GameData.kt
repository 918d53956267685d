/*
 * Converts game payloads from the remote API into GameData, a list-item model that also carries
 * loading and error state, and lets it pass between Android components as a Parcelable. Each
 * mapper builds a new instance instead of changing its receiver, so GameData() serves only as an
 * entry point. Game-info, esport and tournament payloads each fill a different subset of fields.
 * writeToParcel and CREATOR must handle the same fields in the same order.
 */
package id.co.obrolia.model.game

import android.os.Parcel
import android.os.Parcelable

import id.co.obrolia.data.remote.response.esport.EsportGamesResponse
import id.co.obrolia.data.remote.response.esport.TournamentGameResponse
import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.model.BaseDataModelV3
import id.co.obrolia.model.game_info.form.GameInfoFormData

/**
 * A new constructor field must also be added to writeToParcel and createFromParcel at matching
 * positions.
 */
open class GameData(
        var gameId: String? = null,
        var slug: String? = null,
        var hasGameInfo: Boolean = false,
        var isFollowing: Boolean = false,
        var name: String? = null,
        var logo: String? = null,
        var banner: String? = null,
        var squareImage: String? = null,
        var imageThumbnail: String? = null,
        var itemViewType: Int = 100,
        var isSelected: Boolean = false,
        var platform: String? = null,
        var followers: Int = 0,
        var activeTournament: Int = 0,
        var forms: List<GameInfoFormData> = emptyList()
) : BaseDataModelV3(), GameDataMapper, Parcelable {

    /**
     * Returns a fresh GameData. A null games gives an instance holding only the loading flag,
     * message and exception, with counts at 0 and booleans false.
     */
    override fun mapFromResponse(games: GameInfoResponse.Games?, b: Boolean?, s: String?, e: Throwable?) =
        GameData().also {
            it.let {
                it.isLoading = b ?: false
                it.errorMessage = s
                it.exception = e

                it.gameId = games?.id
                it.name = games?.name
                it.slug = games?.slug
                it.logo = games?.logo
                it.banner = games?.bannerMiviVel
                it.squareImage = games?.squareImage
                it.imageThumbnail = games?.imageThumbnail
                it.isFollowing = games?.isFollow ?: false
                // Only the first platform's name is kept. takeIf turns an empty list into null
                // before get(0), so an empty or missing list leaves platform null.
                it.platform = games?.platformList?.data?.takeIf { it.isNotEmpty() }?.get(0)?.name

                it.followers = games?.followers ?: 0
                it.forms = GameInfoFormData().mapFromResponse(games?.formConfigList?.data) ?: emptyList()
                it.hasGameInfo = games?.hasGameInfo() ?: false
            }
        }

    /**
     * Dispatches each element on its runtime type, then filters out nulls and unrecognised types.
     * For example, three items with one unknown type yield two GameData. A null list returns null,
     * not an empty list.
     */
    fun mapFromResponses(list: List<Any?>?) =
        list?.asSequence()
            ?.map { data ->
                when (data) {
                    is GameInfoResponse.Games -> mapFromResponse(data)
                    is EsportGamesResponse.Games -> mapFromEsportGames(data)
                    else -> null
                }
            }
            ?.filterNotNull()
            ?.toList()


    /**
     * Fills only the id, name, logo, thumbnail and active tournament count. Slug, banner,
     * platform, followers and forms keep their constructor defaults.
     */
    override fun mapFromEsportGames(games: EsportGamesResponse.Games?, b: Boolean?, s: String?, e: Throwable?) =
        GameData().also {
            it.let {
                it.isLoading = b ?: false
                it.errorMessage = s
                it.exception = e

                it.gameId = games?.id
                it.name = games?.name
                it.logo = games?.logo
                it.imageThumbnail = games?.image
                it.activeTournament = games?.activeTournament ?: 0
            }
        }

    /**
     * Fills the same fields as mapFromEsportGames, but converts the id to a String with toString.
     */
    override fun mapFromTournamentGame(response: TournamentGameResponse?, b: Boolean?, s: String?, e: Throwable?) =
        GameData().also {
            it.let {
                it.isLoading = b ?: false
                it.errorMessage = s
                it.exception = e

                it.gameId = response?.id.toString()
                it.name = response?.name
                it.logo = response?.logo
                it.imageThumbnail = response?.image
                it.activeTournament = response?.activeTournament ?: 0
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Base-class loading and error state is not written, so it does not survive a parcel round
     * trip. Booleans are stored as 1 or 0 and read back with != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameId)
        parcel.writeString(slug)
        parcel.writeInt(if (hasGameInfo) 1 else 0)
        parcel.writeInt(if (isFollowing) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(logo)
        parcel.writeString(banner)
        parcel.writeString(squareImage)
        parcel.writeString(imageThumbnail)
        parcel.writeInt(itemViewType)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(platform)
        parcel.writeInt(followers)
        parcel.writeInt(activeTournament)

        // Forms are written as a count followed by each entry. Two forms give the int 2 and then
        // two form records, and createFromParcel reads that count to know how many to rebuild.
        parcel.writeInt(forms.size)
        forms.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<GameData> {
        override fun createFromParcel(parcel: Parcel): GameData {
            return GameData(
                gameId = parcel.readString(),
                slug = parcel.readString(),
                hasGameInfo = parcel.readInt() != 0,
                isFollowing = parcel.readInt() != 0,
                name = parcel.readString(),
                logo = parcel.readString(),
                banner = parcel.readString(),
                squareImage = parcel.readString(),
                imageThumbnail = parcel.readString(),
                itemViewType = parcel.readInt(),
                isSelected = parcel.readInt() != 0,
                platform = parcel.readString(),
                followers = parcel.readInt(),
                activeTournament = parcel.readInt(),
                forms = mutableListOf<GameInfoFormData>().apply {
                    // Relies on GameInfoFormData reading exactly what it writes. Any mismatch
                    // would shift every later read.
                    repeat(parcel.readInt()) {
                        add(GameInfoFormData.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<GameData?> {
            return arrayOfNulls(size)
        }
    }
}
