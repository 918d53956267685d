/*
 * Forwards the game persistence contract to GameApi, with one expression-bodied call per method.
 * Query maps pass through untouched, so an empty map reaches the service as is. Three contract
 * names differ from the service's: getGames calls listGames, createCustomGame calls addCustomGame,
 * and getRegions calls listRegion.
 */
package com.peldavik.chat.app.infrastructures.persistences.api

import com.peldavik.chat.app.infrastructures.api.GameApi
import com.peldavik.chat.data.payload.api.game.CreateCustomGameRequest
import com.peldavik.chat.data.payload.api.game.CreateCustomGameResponse
import com.peldavik.chat.data.payload.api.game.GamesResponse
import com.peldavik.chat.data.payload.api.game.GamesResponseData
import com.peldavik.chat.data.payload.api.game.RegionsResponse
import com.peldavik.chat.data.payload.contracts.CreateCustomGameRequestInterface
import com.peldavik.chat.data.persistences.contracts.GamePersistenceInterface

import io.reactivex.Observable

class GameApiPersistence(private val apiService: GameApi) : GamePersistenceInterface {
    override fun getGames(params: Map<String, String>): Observable<GamesResponse> =
        apiService.listGames(params)

    override fun getTopGames(params: Map<String, String>): Observable<GamesResponseData> =
        apiService.getTopGames(params)

    /**
     * Only CreateCustomGameRequest is accepted. Any other implementation of the interface throws
     * ClassCastException before the service is called.
     */
    override fun createCustomGame(payload: CreateCustomGameRequestInterface): Observable<CreateCustomGameResponse> =
        apiService.addCustomGame(payload as CreateCustomGameRequest)

    override fun getRegions(params: Map<String, String>): Observable<RegionsResponse> =
        apiService.listRegion(params)
}
