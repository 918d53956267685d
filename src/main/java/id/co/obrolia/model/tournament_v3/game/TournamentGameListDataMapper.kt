/*
 * Binds the response mapper to TournamentGameListData built from the whole EsportGamesResponse.
 */
package id.co.obrolia.model.tournament_v3.game

import id.co.obrolia.data.remote.response.esport.EsportGamesResponse
import id.co.obrolia.model.mapper.BaseMapper

interface TournamentGameListDataMapper :
    BaseMapper.ResponseDataMapper<TournamentGameListData, EsportGamesResponse>
