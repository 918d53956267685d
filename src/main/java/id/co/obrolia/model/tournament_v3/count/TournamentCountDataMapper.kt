/*
 * Binds the generic response mapper to TournamentCountData built from a TournamentCountResponse.
 */
package id.co.obrolia.model.tournament_v3.count

import id.co.obrolia.data.remote.response.tournament_v3.TournamentCountResponse
import id.co.obrolia.model.mapper.BaseMapper

interface TournamentCountDataMapper :
    BaseMapper.ResponseDataMapper<TournamentCountData, TournamentCountResponse>
