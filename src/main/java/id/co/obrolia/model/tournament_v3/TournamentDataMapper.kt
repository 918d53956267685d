/*
 * Joins two BaseMapper contracts, single and list, both mapping EsportTournamentResponse into
 * TournamentData.
 */
package id.co.obrolia.model.tournament_v3

import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse
import id.co.obrolia.model.mapper.BaseMapper

interface TournamentDataMapper : BaseMapper.ResponseListDataMapper<TournamentData, EsportTournamentResponse>,
    BaseMapper.ResponseDataMapper<TournamentData, EsportTournamentResponse>
