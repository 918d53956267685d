/*
 * Declares a game catalogue source covering games, platforms and regions. List calls take a
 * string-to-string params map, while single lookups take an id string. Each call emits through an
 * RxJava Observable. It uses the same games and regions contracts as GamePersistenceInterface, so
 * results from either source fit the same handling code.
 */
package com.peldavik.chat.data.persistences.contracts

import com.peldavik.chat.data.payload.contracts.GetGameResponseInterface
import com.peldavik.chat.data.payload.contracts.GetGamesResponseInterface
import com.peldavik.chat.data.payload.contracts.GetPlatformResponseInterface
import com.peldavik.chat.data.payload.contracts.GetPlatformsResponseInterface
import com.peldavik.chat.data.payload.contracts.GetRegionsResponseInterface
import io.reactivex.Observable

interface DGGamePersistenceInterface {
    fun getGames(params: Map<String, String>): Observable<out GetGamesResponseInterface>
    fun getPlatforms(params: Map<String, String>): Observable<out GetPlatformsResponseInterface>
    fun getGameById(gameId: String): Observable<out GetGameResponseInterface>
    fun getPlatformById(platformId: String): Observable<out GetPlatformResponseInterface>
    fun getRegions(params: Map<String, String>): Observable<out GetRegionsResponseInterface>
}
