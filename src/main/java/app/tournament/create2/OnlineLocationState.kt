package app.tournament.create2

import id.co.obrolia.domain.model.entity.tournament.TournamentOnlineStagesType

/**
 * Posted when the stages and venue of the create form's options are saved: the online stage types,
 * the venue's location name, its region (city) id and its full address.
 */
class OnlineLocationState(
    val onlineStages: List<TournamentOnlineStagesType>,
    val locationName: String?,
    val regionId: String?,
    val address: String?,
)
