/*
 * Turns one Gson-parsed game entry into the domain GameData. It copies id and name, fills three
 * image fields from logo and image, and builds PlatformData and BracketTypeData from the nested
 * platforms and bracketTypes objects. The collection response calls toGameData on each game nested
 * under a platform.
 */
package id.co.obrolia.data.model.remote.platform.tournament

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.bracket.bracket.BracketTypeData
import id.co.obrolia.domain.model.entity.game.game.GameData
import id.co.obrolia.domain.model.entity.platform.PlatformData

/**
 * activeTournament, isNeedPointKill and orderNumber are parsed here but are not passed into
 * GameData by toGameData.
 */
data class GameItem (
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("activeTournament")
    val activeTournament: Int?,
    @SerializedName("bracketTypes")
    val bracketTypes: BracketTypes?,
    @SerializedName("isNeedPointKill")
    val isNeedPointKill: Int?,
    @SerializedName("orderNumber")
    val orderNumber: Int,
    @SerializedName("platforms")
    val platforms: PlatformItem?
): GameItemMapper {
    /**
     * Requires platforms and bracketTypes to be non-null. The !! throws NullPointerException
     * otherwise. A null logo or image becomes "", and imageBanner takes the image value.
     */
    fun toGameData(): GameData {
        // roundRobin is passed to the parameter spelled roundRobbin, and only the id and name of
        // platforms reach PlatformData.
        return GameData(
            imageLogo = logo ?: "",
            imageSquare = image ?: "",
            imageBanner = image ?: "",
            name = name,
            id = id,
            platform = PlatformData(
                id = platforms!!.id,
                name = platforms.name
            ),
            bracketType = BracketTypeData(
                simple = bracketTypes!!.simple,
                single = bracketTypes.single,
                double = bracketTypes.double,
                roundRobbin = bracketTypes.roundRobin
            )
        )
    }
}
