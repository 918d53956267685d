/*
 * Game record that Gson reads from JSON, nested under data in the single-game, game-list and
 * custom-game responses, with genres and types arriving as wrapped lists.
 */
package com.peldavik.chat.data.payload.api.game

import com.google.gson.annotations.SerializedName

/**
 * The name field accepts either a "name" or a "game" key, totalRooms is read from "total" and
 * cardPopularGame from "cardPopularGameRoomDiscovery". Platform details may come as a platforms
 * object or a platform list, and both are nullable.
 */
data class GameResponseDataQ(
    val id: Long,
    @SerializedName(value = "name", alternate = ["game"]) val name: String,
    val logo: String,
    @SerializedName("isHighlight") val isHighlight: Int,
    val image: String,
    @SerializedName("squareImage") val squareImage: String,
    @SerializedName("imageThumbnail") val imageThumbnail: String,
    val banner: String,
    @SerializedName("cardPopularGameRoomDiscovery") val cardPopularGame: String?,
    @SerializedName("totalVAS") val totalVAS: Int,
    val slug: String,
    @SerializedName("total") val totalRooms: Int?,
    @SerializedName("platforms") val platforms: PlatformsResponseData? = null,
    @SerializedName("platform") val platform: List<PlatformResponseDataQ>? = null,
    var genre: GenreData,
    val type: GameTypeData
)
