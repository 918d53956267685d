/*
 * Declares TournamentGameData as the mapper for single EsportGamesResponse.Games items and for
 * lists of them.
 */
package id.co.obrolia.model.tournament_v3.game

import id.co.obrolia.data.remote.response.esport.EsportGamesResponse
import id.co.obrolia.model.mapper.BaseMapper

interface TournamentGameDataMapper : BaseMapper.ResponseDataMapper<TournamentGameData, EsportGamesResponse.Games>,
    BaseMapper.ResponseListDataMapper<TournamentGameData, EsportGamesResponse.Games>
