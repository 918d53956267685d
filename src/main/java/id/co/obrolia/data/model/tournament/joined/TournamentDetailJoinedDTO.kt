/*
 * Declares one conversion that turns an implementer into TournamentDetailJoinedData.
 */
package id.co.obrolia.data.model.tournament.joined

import id.co.obrolia.domain.model.entity.tournament.joined.TournamentDetailJoinedData

interface TournamentDetailJoinedDTO {
    fun toDomain(): TournamentDetailJoinedData
}
