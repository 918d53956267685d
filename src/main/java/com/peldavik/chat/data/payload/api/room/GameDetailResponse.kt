package com.peldavik.chat.data.payload.api.room

import com.google.gson.annotations.SerializedName
import annotations.Generated

@Generated
data class GameDetailResponse(
    val name: String,
    val logo: String,
    val image: String,
    val banner: String,
    @SerializedName("bannerMiviVel")
    val gameFeed: String,
    @SerializedName("cardPopularGameRoomDiscovery")
    val cardPopularGame: String,
    @SerializedName("cardRoomDiscovery")
    val cardGame: String,
    @SerializedName("teaserPageMobile")
    val teaser: String,
)
