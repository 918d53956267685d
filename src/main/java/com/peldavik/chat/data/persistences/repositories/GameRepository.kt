/*
 * Exposes game and region lookups as domain objects by mapping each persistence Observable through
 * GameDataMapper. Top games and the general game list share convertGameList, so both produce the
 * same Game shape, while a created custom game is converted singly.
 */
package com.peldavik.chat.data.persistences.repositories

import com.peldavik.chat.data.payload.contracts.CreateCustomGameRequestInterface
import com.peldavik.chat.data.persistences.contracts.GamePersistenceInterface
import com.peldavik.chat.data.persistences.contracts.RepositoryInterface
import com.peldavik.chat.data.persistences.mappers.GameDataMapper
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.Region
import io.reactivex.Observable

class GameRepository(
    private val persistence: GamePersistenceInterface,
    private val mapper: GameDataMapper
): RepositoryInterface {

    /**
     * params is handed to persistence as is; no defaults such as paging are added here.
     */
    fun getTopGames(params: Map<String, String>): Observable<List<Game>> =
        persistence.getTopGames(params).map {
            mapper.convertGameList(it)
        }

    fun createCustomGame(payload: CreateCustomGameRequestInterface): Observable<Game> =
        persistence.createCustomGame(payload).map {
            mapper.convertCreatedCustomGame(it)
        }

    fun getRegions(params: Map<String, String>): Observable<List<Region>> =
        persistence.getRegions(params).map {
            mapper.convertRegionListFromApi(it)
        }

    fun getGames(params: Map<String, String>): Observable<List<Game>> =
        persistence.getGames(params).map{
            mapper.convertGameList(it)
        }
}
