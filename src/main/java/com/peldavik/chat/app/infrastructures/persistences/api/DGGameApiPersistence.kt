/*
 * Implements the DG game persistence contract as a thin pass-through over DGGameApi.
 */
package com.peldavik.chat.app.infrastructures.persistences.api

import com.peldavik.chat.app.infrastructures.api.DGGameApi
import com.peldavik.chat.data.payload.api.game.GameResponse
import com.peldavik.chat.data.payload.api.game.GamesResponse
import com.peldavik.chat.data.payload.api.game.PlatformResponse
import com.peldavik.chat.data.payload.api.game.PlatformsResponse
import com.peldavik.chat.data.payload.api.game.RegionsResponse
import com.peldavik.chat.data.persistences.contracts.DGGamePersistenceInterface
import io.reactivex.Observable

/**
 * Lookups by id forward the id string, and list calls forward their parameter maps, each returning
 * the service's Observable without mapping, caching or error handling.
 */
class DGGameApiPersistence(private val apiService: DGGameApi): DGGamePersistenceInterface {
    override fun getGameById(id: String): Observable<GameResponse> = apiService.getGameById(id)

    /**
     * The caller's map is passed as is; an empty map lists games with no extra parameters.
     */
    override fun getGames(payload: Map<String, String>): Observable<GamesResponse> =
            apiService.listGames(payload)

    override fun getPlatformById(id: String): Observable<PlatformResponse> = apiService.getPlatformById(id)

    /**
     * Platforms and regions follow the same rule: params go to the service untouched.
     */
    override fun getPlatforms(params: Map<String, String>): Observable<PlatformsResponse> =
            apiService.listPlatforms(params)

    override fun getRegions(params: Map<String, String>): Observable<RegionsResponse> =
            apiService.listRegions(params)

}
