package app.tournament.create2

import id.co.obrolia.domain.model.entity.prize.PrizeData

/**
 * Posted when the prizes of the create form's options are saved; TournamentCreateFragment keeps them.
 */
class PrizeListState(val prizes: List<PrizeData>)
