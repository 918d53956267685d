/*
 * Declares the mapping contract that GameData implements. It combines single-item and list mapping
 * from the shared mapper interfaces with esport and tournament conversions.
 */
package id.co.obrolia.model.game

import id.co.obrolia.data.remote.response.esport.EsportGamesResponse
import id.co.obrolia.data.remote.response.esport.TournamentGameResponse
import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.model.mapper.BaseMapper
import id.co.obrolia.model.mapper.ResponseMapper

interface GameDataMapper : ResponseMapper<GameData, GameInfoResponse.Games>,
        BaseMapper.ResponseListDataMapper<GameData, Any> {
    /**
     * function to map an esport game to GameData
     * */
    fun mapFromEsportGames(
        games: EsportGamesResponse.Games?,
        b: Boolean? = false,
        s: String? = null,
        e: Throwable? = null
    ): GameData

    /**
     * function to map a tournament game to GameData
     */
    fun mapFromTournamentGame(
        response: TournamentGameResponse?,
        b: Boolean? = false,
        s: String? = null,
        e: Throwable? = null
    ): GameData
}
