/*
 * Fixes the single-response mapping contract to TournamentResponse input and TournamentListData
 * output.
 */
package id.co.obrolia.model.tournament_v3

import id.co.obrolia.data.remote.response.esport.TournamentResponse
import id.co.obrolia.model.mapper.BaseMapper

interface TournamentListDataMapper: BaseMapper.ResponseDataMapper<TournamentListData, TournamentResponse>
