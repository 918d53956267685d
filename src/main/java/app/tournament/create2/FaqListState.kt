package app.tournament.create2

import id.co.obrolia.domain.model.entity.faq.FaqData

/**
 * Posted when the FAQ entries of the create form's options are saved; TournamentCreateFragment keeps them.
 */
class FaqListState(val faqs: List<FaqData>)
