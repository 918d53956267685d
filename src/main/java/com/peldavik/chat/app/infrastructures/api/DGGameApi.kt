/*
 * Declares read-only GET routes for platforms, games and regions under the game/v1 and
 * tournament/v1 prefixes. List calls take a query map whose entries become URL parameters, while
 * single-item calls put the id into the path.
 */
package com.peldavik.chat.app.infrastructures.api

import com.peldavik.chat.data.payload.api.game.GameResponse
import com.peldavik.chat.data.payload.api.game.GamesResponse
import com.peldavik.chat.data.payload.api.game.PlatformResponse
import com.peldavik.chat.data.payload.api.game.PlatformsResponse
import com.peldavik.chat.data.payload.api.game.RegionsResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface DGGameApi {
    @GET("game/v1/platform")
    fun listPlatforms(@QueryMap query: Map<String, String>): Observable<PlatformsResponse>

    @GET("game/v1/platform/{id}")
    fun getPlatformById(@Path("id") id: String): Observable<PlatformResponse>

    @GET("game/v1/game")
    fun listGames(@QueryMap query: Map<String, String>): Observable<GamesResponse>

    @GET("game/v1/game/{id}")
    fun getGameById(@Path("id") id: String): Observable<GameResponse>

    /**
     * Regions come from the tournament prefix rather than the game one, and they decode into the
     * same RegionsResponse type that GameApi.listRegion uses.
     */
    @GET("tournament/v1/regions")
    fun listRegions(@QueryMap query: Map<String, String>): Observable<RegionsResponse>
}
