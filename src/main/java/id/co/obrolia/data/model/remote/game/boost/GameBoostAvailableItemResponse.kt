package id.co.obrolia.data.model.remote.game.boost

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.constant.game.GameBoostAvailableType
import id.co.obrolia.domain.model.entity.game.boost.GameBoostAvailableData

data class GameBoostAvailableItemResponse(
    @SerializedName("gameName")
    private val gameName: String? = null,
    @SerializedName("imageSquare")
    private val imageSquare: String? = null,
    @SerializedName("imageLogo")
    private val imageLogo: String? = null,
    @SerializedName("banner")
    private val banner: String? = null,
    @SerializedName("packageName")
    private val packageName: String? = null,
    @SerializedName("type")
    private val type: String? = null,
) : GameBoostAvailableItemResponseMapper {
    /**
     * Each field is read with !!, so any absent value throws NullPointerException here.
     */
    fun toDomain() = GameBoostAvailableData(
        name = gameName!!,
        imageSquare = imageSquare!!,
        imageLogo = imageLogo!!,
        imageBanner = banner!!,
        packageName = packageName!!,
        type = when (type!!.lowercase()) {
            // The type string is lowercased first and then compared with TV's type string.
            GameBoostAvailableType.TV.type -> {
                GameBoostAvailableType.TV
            }
            else -> {
                // Any other value, including an unknown one, becomes GAME.
                GameBoostAvailableType.GAME
            }
        }
    )
}
