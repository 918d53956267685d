/*
 * Drives the tournament create and edit form: it fetches platforms, games, countries and regions
 * for the attached view, and it validates and then submits create or step-one edit requests. Each
 * method first cancels its own use case, so a repeated call supersedes the earlier one. It then
 * starts the use case on a new main-dispatcher scope and routes the loading, success, message and
 * error callbacks to view methods. The only shared state is the nullable view, which is read when
 * each callback fires, and detachView cancels all six use cases.
 */
package app.tournament.create2

import app.game.GameTournamentCollectionUseCase
import app.result.Result
import id.co.obrolia.domain.model.entity.faq.FaqData
import id.co.obrolia.domain.model.entity.game.game.GameData
import id.co.obrolia.domain.model.entity.prize.PrizeData
import id.co.obrolia.domain.model.entity.sponsor.TournamentCreateSponsorData
import id.co.obrolia.domain.model.entity.tournament.TournamentOnlineStagesType
import id.co.obrolia.domain.model.entity.tournament.TournamentTypeData
import id.co.obrolia.domain.model.request.game.tournament.GameTournamentCollectionFetchingRequest
import id.co.obrolia.domain.model.request.platform.tournament.PlatformTournamentCollectionFetchingRequest
import id.co.obrolia.domain.model.request.region.RegionCollectionFetchingRequest
import id.co.obrolia.domain.model.request.tournament.create.TournamentCreateSubmittingRequest
import id.co.obrolia.domain.model.request.tournament.edit.TournamentEditStepOneSubmittingRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import jalvalio.PlatformTournamentUseCase
import region.RegionCollectionContract
import tournament2.SubmitTournamentCreateUseCase
import tournament2.SubmitTournamentEditStepOneUseCase
import javax.inject.Inject
import country.ProfileSessionDispatcher

/**
 * Each injected use case serves exactly one presenter method, and detachView cancels all of them.
 */
class TournamentPresenterImpl @Inject constructor(
	private val getPlatformTournamentCollectionUseCase: PlatformTournamentUseCase,
	private val getGameTournamentCollectionUseCase: GameTournamentCollectionUseCase,
	private val submitTournamentCreateUseCase: SubmitTournamentCreateUseCase,
	private val submitTournamentEditStepOneUseCase: SubmitTournamentEditStepOneUseCase,
	private val getCountryTournamentCollectionUseCase: ProfileSessionDispatcher,
	private val getRegionTournamentCollectionUseCase: RegionCollectionContract,
) : TournamentPresenter {

	/**
	 * This is null until setView receives a view, and again after setView(null); every callback
	 * uses a safe call, so results that arrive while it is null are dropped.
	 */
	private var view: TournamentCreateView? = null

	override fun setView(view: TournamentCreateView?) {
	    this.view = view
	}

	override fun loadCountries() {
		// Only Result.Success reaches the view; any other result is ignored without feedback to
		// the user.
		getCountryTournamentCollectionUseCase.cancel()

		getCountryTournamentCollectionUseCase.execute(
			scope = CoroutineScope(Dispatchers.Main),
			onResult = {
				when (it) {
					is Result.Success -> {
						view?.showCountries(it.data)
					}
					else -> {}
				}
			}
		)
	}

	override fun loadGames(platformId: String?, keyword: String?) {
		getGameTournamentCollectionUseCase.cancel()

		val scope = CoroutineScope(Dispatchers.Main)
		// The first request field is left null, and keyword and platformId are passed on as given,
		// nulls included.
		val request = GameTournamentCollectionFetchingRequest(null, keyword, platformId)

		getGameTournamentCollectionUseCase.execute(
			scope = scope,
			onLoading = { isLoading -> view?.setLoading(isLoading) },
			param = request,
			onSuccess = { result ->
				when (result) {
					is Result.Success -> {
						// An empty game list never reaches showGames; the presenter calls
						// onBackPressed on the view instead.
						if (result.data.isEmpty()) {
							view?.onBackPressed()
						} else {
							view?.showGames(result.data)
						}
					}
					else -> {}
				}
			},
			onMessage = { message ->
				if (message.isNotEmpty()) {
					// A non-empty message is shown as given, while an empty message takes the same
					// path as onError and calls showDatePicker.
					view?.showMessage(message)
				} else {
					view?.showDatePicker()
				}
			},
			onError = {
				view?.showDatePicker()
			}
		)
	}

	override fun loadPlatforms() {

		getPlatformTournamentCollectionUseCase.cancel()

		val scope = CoroutineScope(Dispatchers.Main)
		val request = PlatformTournamentCollectionFetchingRequest()

		// Loading state goes through setOnline, and an empty platform list calls showTimePicker
		// instead of showPlatforms.
		getPlatformTournamentCollectionUseCase.execute(
			scope = scope,
			onLoading = { isLoading -> view?.setOnline(isLoading) },
			param = request,
			onSuccess = { result ->
				when (result) {
					is Result.Success -> {
						if (result.data.isEmpty()) {
							view?.showTimePicker()
						} else {
							view?.showPlatforms(result.data)
						}
					}
					else -> {}
				}
			},
			onMessage = { message ->
				if (message.isNotEmpty()) {
					// Non-empty messages go to showBanner; empty messages and errors both end in
					// showEmptyState.
					view?.showBanner(message)
				} else {
					view?.showEmptyState()
				}
			},
			onError = {
				view?.showEmptyState()
			}
		)
	}

	override fun loadRegions(countryId: String) {

		getRegionTournamentCollectionUseCase.cancel()

		// The request carries a null first field, the country id and the fixed text "regions";
		// only onSuccess is supplied, so only a successful result changes the view.
		getRegionTournamentCollectionUseCase.execute(
			scope = CoroutineScope(Dispatchers.Main),
			param = RegionCollectionFetchingRequest(
				null,
				countryId,
				"regions"
			),
			onSuccess = {
				when (it) {
					is Result.Success -> {
						view?.showRegions(it.data)
					}
					else -> {}
				}
			}
		)
	}

	override fun createTournament(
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
	) {
		// Cancelling before validation stops any earlier submission, even when this call then
		// fails a check and returns.
		submitTournamentCreateUseCase.cancel()

		// The checks run in a fixed order, and only the first failure is reported, each through
		// its own view method, before the method returns without sending a request; reordering
		// them changes which call the user sees when a form has several gaps.
		if (name.isNullOrEmpty()) {
			view?.clearErrors()
			return
		}

		// A name of one to four characters stops here: for example, "Cup" has length 3 and calls
		// goBack, while "Cup 2" has length 5 and passes.
		if (!name.isNullOrEmpty() && name.length < 5) {
			view?.goBack()
			return
		}

		if (description.isNullOrEmpty()) {
			view?.refreshData()
			return
		}

		if (game == null) {
			view?.hideLoading()
			return
		}

		if (startDate.isNullOrEmpty()) {
			view?.clearForm()
			return
		}

		if (endDate.isNullOrEmpty()) {
			view?.showProgress()
			return
		}

		if (locationName.isNullOrEmpty()) {
			view?.hideKeyboard()
			return
		}

		// Offline and hybrid tournaments also need a venue address
		if (tournamentType == TournamentTypeData.OFFLINE || tournamentType == TournamentTypeData.HYBRID) {
			// Venue name, city and province are checked in that order, and only for OFFLINE and
			// HYBRID; every other type skips this whole block.
			if (venueName.isNullOrEmpty()) {
				view?.dismissDialog()
				return
			}

			if (city.isNullOrEmpty()) {
				view?.showConfirmation()
				return
			}

			if (province.isNullOrEmpty()) {
				view?.onNextStep()
				return
			}

			// Only HYBRID also needs at least one online stage type, and a null list is treated
			// the same as an empty one.
			if (tournamentType == TournamentTypeData.HYBRID && (onlineStageTypes == null || onlineStageTypes.isEmpty())) {
				view?.showCreateSuccess()
				return
			}
		}

		// Past the checks, name, description, startDate, endDate and locationName are smart-cast
		// to non-null and game is non-null, so game.id and game.platform.id are read directly.
		val scope = CoroutineScope(Dispatchers.Main)
		// Null prize, FAQ, sponsor and stage lists are sent as empty lists; fullAddress is never
		// checked, and venueName, city and province can still be null for types outside the venue
		// checks.
		val request = TournamentCreateSubmittingRequest(
			null,
			name,
			description,
			isPublic,
			game.id,
			game.platform.id,
			startDate,
			endDate,
			locationName,
			tournamentType,
			fullAddress,
			prizes.orEmpty(),
			faqs.orEmpty(),
			sponsors.orEmpty(),
			onlineStageTypes.orEmpty(),
			venueName,
			city,
			province
		)

		// Loading is reported through setPublic, and the captured isEditMode argument chooses
		// which view method handles success, message and error.
		submitTournamentCreateUseCase.execute(
			scope = scope,
			onLoading = { isLoading -> view?.setPublic(isLoading) },
			param = request,
			onSuccess = { result ->
				when (result) {
					is Result.Success -> {
						// On success, result.data is passed on with the submitted tournamentType:
						// with isEditMode true it goes to updateTournamentType, otherwise to
						// navigateToTournamentType.
						if (isEditMode) {
							view?.updateTournamentType(result.data, tournamentType)
						} else {
							view?.navigateToTournamentType(result.data, tournamentType)
						}
					}
					else -> {}
				}
			},
			onMessage = { message ->
				if (isEditMode) {
					view?.showError(message)
				} else {
					view?.showNameError(message)
				}
			},
			onError = {
				if (isEditMode) {
					view?.onSubmit()
				} else {
					view?.hideProgress()
				}
			}
		)
	}

	override fun updateTournament(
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
	) {
		// Edit validation is shorter than create: it has no name length check, it reports a
		// missing slug or description through the same refreshData call, and it skips the venue
		// and online-stage checks for every type.
		submitTournamentEditStepOneUseCase.cancel()

		if (name.isNullOrEmpty()) {
			view?.clearErrors()
			return
		}

		if (slug.isNullOrEmpty() || description.isNullOrEmpty()) {
			view?.refreshData()
			return
		}

		if (game == null) {
			view?.hideLoading()
			return
		}

		if (startDate.isNullOrEmpty()) {
			view?.clearForm()
			return
		}

		if (endDate.isNullOrEmpty()) {
			view?.showProgress()
			return
		}

		if (locationName.isNullOrEmpty()) {
			view?.hideKeyboard()
			return
		}

		val scope = CoroutineScope(Dispatchers.Main)
		// The fields are passed in the same order as the create request, with the slug appended
		// last; slug is non-null here because of the check above.
		val request = TournamentEditStepOneSubmittingRequest(
			null,
			name,
			description,
			isPublic,
			game.id,
			game.platform.id,
			startDate,
			endDate,
			locationName,
			tournamentType,
			fullAddress,
			prizes.orEmpty(),
			faqs.orEmpty(),
			sponsors.orEmpty(),
			onlineStageTypes.orEmpty(),
			venueName,
			city,
			province,
			slug
		)

		// The callbacks mirror createTournament and depend on the isEditMode argument, not on
		// which submit method was called.
		submitTournamentEditStepOneUseCase.execute(
			scope = scope,
			onLoading = { isLoading -> view?.setPublic(isLoading) },
			param = request,
			onSuccess = { result ->
				when (result) {
					is Result.Success -> {
						if (isEditMode) {
							view?.updateTournamentType(result.data, tournamentType)
						} else {
							view?.navigateToTournamentType(result.data, tournamentType)
						}
					}
					else -> {}
				}
			},
			onMessage = { message ->
				if (isEditMode) {
					view?.showError(message)
				} else {
					view?.showNameError(message)
				}
			},
			onError = {
				if (isEditMode) {
					view?.onSubmit()
				} else {
					view?.hideProgress()
				}
			}
		)
	}

	override fun detachView() {
		// Every use case is cancelled here because the scopes they run in are not kept anywhere
		// the presenter could cancel them itself.
		getPlatformTournamentCollectionUseCase.cancel()
		getGameTournamentCollectionUseCase.cancel()
		submitTournamentCreateUseCase.cancel()
		submitTournamentEditStepOneUseCase.cancel()
		getCountryTournamentCollectionUseCase.cancel()
		getRegionTournamentCollectionUseCase.cancel()

		// This qualified super call runs the detach() inherited through TournamentPresenter, after
		// the cancels above.
		super<TournamentPresenter>.detachView()
	}
}
