/*
 * Models the first step of editing a tournament on top of the create request. The edit sends the
 * same fields as creation plus the slug of the tournament being edited, and every read goes
 * through the overridden properties declared here.
 */
package id.co.obrolia.domain.model.request.tournament.edit

import id.co.obrolia.domain.model.entity.faq.FaqData
import id.co.obrolia.domain.model.entity.prize.PrizeData
import id.co.obrolia.domain.model.entity.sponsor.TournamentCreateSponsorData
import id.co.obrolia.domain.model.entity.tournament.TournamentOnlineStagesType
import id.co.obrolia.domain.model.entity.tournament.TournamentTypeData
import id.co.obrolia.domain.model.request.tournament.create.TournamentCreateSubmittingRequest

/**
 * The parent constructor gets fourteen arguments by position, from accessToken through
 * sponsorList, so their order must match its parameters. rules is a private property rather than
 * an override and is passed as the eleventh argument. onlineStageTypes, locationName, regionId and
 * fullAddress are only overridden here and are not passed on. Name, url, game, platform, both
 * dates, description, tournament type and slug must be given, while the other values default to
 * false, null or empty lists.
 */
class TournamentEditStepOneSubmittingRequest(override var accessToken: String? = null,
                                             override val name: String, override val url: String,
                                             override val isPublic: Boolean = false,
                                             override val gameId: String,
                                             override val platformId: String,
                                             override val startDate: String, override val endDate: String,
                                             override val description: String,
                                             override val tournamentType: TournamentTypeData,
                                             private val rules: String? = null, override val prizeList: List<PrizeData> = listOf(),
                                             override val faqList: List<FaqData> = listOf(),
                                             override val sponsorList: List<TournamentCreateSponsorData> = listOf(),
                                             override val onlineStageTypes: List<TournamentOnlineStagesType> = listOf(),
                                             override val locationName: String? = null,
                                             override val regionId: String? = null,
                                             override val fullAddress: String? = null,
                                             val slug: String) : TournamentCreateSubmittingRequest(
        accessToken, name,
        url, isPublic, gameId, platformId, startDate, endDate, description, tournamentType, rules, prizeList, faqList, sponsorList) {
}
