/*
 * Declares v1 routes for listing games and top games, adding a custom game and listing regions.
 * Each route returns an RxJava 2 Observable, and the list calls pass their query map entries as
 * URL parameters.
 */
package com.peldavik.chat.app.infrastructures.api

import com.peldavik.chat.data.payload.api.game.CreateCustomGameRequest
import com.peldavik.chat.data.payload.api.game.CreateCustomGameResponse
import com.peldavik.chat.data.payload.api.game.GamesResponse
import com.peldavik.chat.data.payload.api.game.GamesResponseData
import com.peldavik.chat.data.payload.api.game.RegionsResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface GameApi {
    @GET("v1/misc/games")
    fun listGames(@QueryMap query: Map<String, String>): Observable<GamesResponse>

    /**
     * This route lives under v1/rooms rather than v1/misc, and it decodes into GamesResponseData
     * instead of the GamesResponse that listGames uses.
     */
    @GET("v1/rooms/top-games")
    fun getTopGames(@QueryMap query: Map<String, String>): Observable<GamesResponseData>

    /**
     * This shares its path with listGames, and the POST verb with a CreateCustomGameRequest body
     * selects the add action.
     */
    @POST("v1/misc/games")
    fun addCustomGame(@Body request: CreateCustomGameRequest): Observable<CreateCustomGameResponse>

    @GET("v1/misc/regions")
    fun listRegion(@QueryMap query: Map<String, String>): Observable<RegionsResponse>
}
