/*
 * Declares a game source for listing games, top games and regions by string params, and for
 * creating a custom game from a request contract.
 */
package com.peldavik.chat.data.persistences.contracts

import com.peldavik.chat.data.payload.contracts.CreateCustomGameRequestInterface
import com.peldavik.chat.data.payload.contracts.CreateCustomGameResponseInterface
import com.peldavik.chat.data.payload.contracts.GetGamesResponseInterface
import com.peldavik.chat.data.payload.contracts.GetRegionsResponseInterface
import io.reactivex.Observable

interface GamePersistenceInterface {
    fun getGames(params: Map<String, String>): Observable<out GetGamesResponseInterface>
    fun getRegions(params: Map<String, String>): Observable<out GetRegionsResponseInterface>
    /**
     * Top games share GetGamesResponseInterface with getGames, so the same handling works for both
     * lists.
     */
    fun getTopGames(params: Map<String, String>): Observable<out GetGamesResponseInterface>
    fun createCustomGame(request: CreateCustomGameRequestInterface): Observable<out CreateCustomGameResponseInterface>
}
