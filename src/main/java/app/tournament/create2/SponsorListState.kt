package app.tournament.create2

import id.co.obrolia.domain.model.entity.sponsor.TournamentCreateSponsorData

/**
 * Posted when the sponsors of the create form's options are saved; TournamentCreateFragment keeps them.
 */
class SponsorListState(val sponsors: List<TournamentCreateSponsorData>)
