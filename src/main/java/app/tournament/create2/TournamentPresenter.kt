/*
 * Defines the presenter for the tournament create and edit form, attached to a
 * TournamentCreateView. It loads the choice lists the form needs (platforms, games filtered by
 * platform and keyword, countries, and regions of one country) and submits the form either as a
 * new tournament or as an edit. The create and update methods take the raw, possibly null form
 * values and leave validation to the implementation.
 */
package app.tournament.create2

import app.mvp.attach.AttachableView
import id.co.obrolia.domain.model.entity.faq.FaqData
import id.co.obrolia.domain.model.entity.game.game.GameData
import id.co.obrolia.domain.model.entity.prize.PrizeData
import id.co.obrolia.domain.model.entity.sponsor.TournamentCreateSponsorData
import id.co.obrolia.domain.model.entity.tournament.TournamentOnlineStagesType
import id.co.obrolia.domain.model.entity.tournament.TournamentTypeData

interface TournamentPresenter : AttachableView<TournamentCreateView> {

	fun loadGames(platformId: String?, keyword: String?)

	fun loadPlatforms()

	fun createTournament(
		name: String?,
		description: String?,
		isPublic: Boolean,
		game: GameData?,
		startDate: String?,
		endDate: String?,
		locationName: String?,
		isEditMode: Boolean,
		tournamentType: TournamentTypeData,
		fullAddress: String?,
		faqs: List<FaqData>?,
		sponsors: List<TournamentCreateSponsorData>?,
		prizes: List<PrizeData>?,
		onlineStageTypes: List<TournamentOnlineStagesType>?,
		venueName: String?,
		city: String?,
		province: String?,
	)

	/**
	 * Takes the same form values as createTournament, plus the slug of the tournament being
	 * edited.
	 */
	fun updateTournament(
		slug: String?,
		name: String?,
		description: String?,
		isPublic: Boolean,
		game: GameData?,
		startDate: String?,
		endDate: String?,
		locationName: String?,
		isEditMode: Boolean,
		tournamentType: TournamentTypeData,
		fullAddress: String?,
		faqs: List<FaqData>?,
		sponsors: List<TournamentCreateSponsorData>?,
		prizes: List<PrizeData>?,
		onlineStageTypes: List<TournamentOnlineStagesType>?,
		venueName: String?,
		city: String?,
		province: String?,
	)

	fun loadCountries()
	fun loadRegions(countryId: String)
}
