/*
 * Reads regions, games and platforms through DGGamePersistenceInterface and converts each emitted
 * response with GameDataMapper. List calls forward a params map unchanged, and single lookups take
 * a string id. Conversion runs inside map, so a mapper exception becomes an Observable error. No
 * state is kept between calls.
 */
package com.peldavik.chat.data.persistences.repositories

import com.peldavik.chat.data.persistences.contracts.DGGamePersistenceInterface
import com.peldavik.chat.data.persistences.contracts.RepositoryInterface
import com.peldavik.chat.data.persistences.mappers.GameDataMapper
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.GamePlatform
import com.peldavik.chat.domain.Region
import io.reactivex.Observable

class DGGameRepository(
    private val persistence: DGGamePersistenceInterface,
    private val mapper: GameDataMapper
): RepositoryInterface {

    fun getRegions(params:Map<String, String>):Observable<List<Region>>{
        return persistence.getRegions(params).let {
            it.map { mapper.convertRegionListFromApi(it) }
        }
    }

    fun getGames(params: Map<String, String>):Observable<List<Game>>{
        return persistence.getGames(params).let {
            it.map { mapper.convertGameList(it) }
        }
    }

    fun getPlatforms(params:Map<String, String>): Observable<List<GamePlatform>>{
        return persistence.getPlatforms(params).let {
            it.map { mapper.convertPlatformList(it) }
        }
    }

    /**
     * The id is passed through as given, and the single response is turned into one Game by
     * convertGame.
     */
    fun getGameById(id:String):Observable<Game>{
        return persistence.getGameById(id).let {
            it.map { mapper.convertGame(it) }
        }
    }

    fun getPlatformById(id:String):Observable<GamePlatform>{
        return persistence.getPlatformById(id).let {
            it.map { mapper.convertPlatform(it) }
        }
    }
}
