/*
 * Maps game, platform and region API responses to the domain types Game, GamePlatform and Region.
 * The public methods take contract interfaces and dispatch on the concrete response type to
 * private converters. An unmatched type yields a default-constructed object or an empty list.
 * convertRegionListFromApi instead casts directly to RegionsResponse. Image fields are copied from
 * response fields with different names into GameImage.
 */
package com.peldavik.chat.data.persistences.mappers

import com.peldavik.chat.data.payload.api.game.CreateCustomGameResponse
import com.peldavik.chat.data.payload.api.game.GameResponse
import com.peldavik.chat.data.payload.api.game.GamesResponse
import com.peldavik.chat.data.payload.api.game.GamesResponseData
import com.peldavik.chat.data.payload.api.game.PlatformResponse
import com.peldavik.chat.data.payload.api.game.PlatformsResponse
import com.peldavik.chat.data.payload.api.game.RegionsResponse
import com.peldavik.chat.data.payload.contracts.CreateCustomGameResponseInterface
import com.peldavik.chat.data.payload.contracts.GetGameResponseInterface
import com.peldavik.chat.data.payload.contracts.GetGamesResponseInterface
import com.peldavik.chat.data.payload.contracts.GetPlatformResponseInterface
import com.peldavik.chat.data.payload.contracts.GetPlatformsResponseInterface
import com.peldavik.chat.data.payload.contracts.GetRegionsResponseInterface
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.GameImage
import com.peldavik.chat.domain.GamePlatform
import com.peldavik.chat.domain.Region

class GameDataMapper {

  /**
   * Each API game becomes a Game. A null platforms or null platforms.data leaves the platform list
   * empty. The banner comes from cardPopularGame here, while the single-game conversions use the
   * response's banner field.
   */
  private fun convertGameDataListFromApi(
    result: GamesResponseData
  ): List<Game> {

    val games = mutableListOf<Game>()
    for (game in result.data) {
      val gamePlatforms = mutableListOf<GamePlatform>()

      // Platform order follows the response, and each platform keeps only its id and name.
      game.platforms?.data?.forEach {
        gamePlatforms.add(
          GamePlatform(id = it.id, title = it.name)
        )
      }

      games.add(
        Game(
          id = game.id,
          title = game.name,
          totalRooms = game.totalRooms,
          image = GameImage(
            logo = game.logo,
            banner = game.cardPopularGame,
            default = game.image,
            square = game.squareImage,
            thumbnail = game.imageThumbnail
          ),
          platforms = gamePlatforms,
        )
      )
    }
    return games
  }

  /**
   * Unlike the list conversion, this sets neither totalRooms nor platforms, so those keep the Game
   * defaults.
   */
  private fun convertGameFromApi(
    result: GameResponse
  ): Game {
    return Game(
      id = result.data.id,
      title = result.data.name,
      image = GameImage(
        logo = result.data.logo,
        banner = result.data.banner,
        default = result.data.image,
        square = result.data.squareImage,
        thumbnail = result.data.imageThumbnail
      )
    )
  }

  private fun convertPlatformFromApi(
    result: PlatformResponse
  ): GamePlatform {
    return GamePlatform(
      id = result.data.id,
      title = result.data.name
    )
  }

  private fun convertPlatformListFromApi(
    result: PlatformsResponse
  ): List<GamePlatform> {
    val platforms = mutableListOf<GamePlatform>()
    // The platform array is nested twice, under data.data.
    for (platform in result.data.data) {
      platforms.add(
        GamePlatform(
          id = platform.id,
          title = platform.name
        )
      )
    }
    return platforms
  }

  /**
   * Unwraps GamesResponse to its GamesResponseData, so both list shapes share one converter.
   */
  private fun convertGameListFromApi(
    result: GamesResponse
  ): List<Game> {
    return convertGameDataListFromApi(result = result.data)
  }

  /**
   * Only CreateCustomGameResponse is mapped, with the same field mapping as convertGameFromApi;
   * any other implementation gives an empty Game().
   */
  fun convertCreatedCustomGame(result: CreateCustomGameResponseInterface): Game {
    return when (result) {
      is CreateCustomGameResponse -> {
        Game(
          id = result.data.id,
          title = result.data.name,
          image = GameImage(
            logo = result.data.logo,
            banner = result.data.banner,
            default = result.data.image,
            square = result.data.squareImage,
            thumbnail = result.data.imageThumbnail
          )
        )
      }
      else -> Game()
    }
  }

  fun convertGame(result: GetGameResponseInterface): Game {
    return when (result) {
      is GameResponse -> convertGameFromApi(result = result)
      else -> Game()
    }
  }

  /**
   * Accepts both the wrapped and the unwrapped games response; any other implementation yields an
   * empty list.
   */
  fun convertGameList(result: GetGamesResponseInterface): List<Game> {
    return when (result) {
      is GamesResponse -> convertGameListFromApi(result = result)
      is GamesResponseData -> convertGameDataListFromApi(result = result)
      else -> listOf()
    }
  }

  /**
   * Only PlatformResponse is mapped; other implementations give a default GamePlatform().
   */
  fun convertPlatform(result: GetPlatformResponseInterface): GamePlatform {
    return when (result) {
      is PlatformResponse -> convertPlatformFromApi(result = result)
      else -> GamePlatform()
    }
  }

  fun convertPlatformList(result: GetPlatformsResponseInterface): List<GamePlatform> {
    return when (result) {
      is PlatformsResponse -> convertPlatformListFromApi(result = result)
      else -> listOf()
    }
  }

  fun convertRegionListFromApi(result: GetRegionsResponseInterface): List<Region> {
    // Requires a RegionsResponse. Unlike the when-based methods, this cast throws
    // ClassCastException for any other implementation.
    val response = (result as RegionsResponse)
    val regions = mutableListOf<Region>()
    for (region in response.data) {
      regions.add(
        Region(
          id = region.id,
          name = region.name
        )
      )
    }
    return regions
  }

}
