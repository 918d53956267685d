package app.tournament.create2

import id.co.obrolia.domain.model.entity.country.CountryData
import id.co.obrolia.domain.model.entity.game.game.GameData
import id.co.obrolia.domain.model.entity.platform.PlatformData
import id.co.obrolia.domain.model.entity.region.RegionData
import id.co.obrolia.domain.model.entity.tournament.TournamentTypeData

/**
 * The step-one screen of tournament create/edit (TournamentCreateFragment), as TournamentPresenterImpl
 * drives it; members named as the fragment overrides them.
 */
interface TournamentCreateView {
    fun showCountries(countries: List<CountryData>)
    fun showRegions(regions: List<RegionData>)
    fun setPublic(isPublic: Boolean)
    fun showPlatforms(platforms: List<PlatformData>)
    fun showGames(games: List<GameData>)
    fun setOnline(isOnline: Boolean)
    fun setLoading(isLoading: Boolean)
    fun refreshData()
    fun showMessage(message: String)
    fun showEmptyState()
    fun showBanner(message: String)
    fun clearErrors()
    fun showNameError(message: String)
    fun showDatePicker()
    fun showTimePicker()
    fun dismissDialog()
    fun hideLoading()
    fun showCreateSuccess()
    fun clearForm()
    fun hideProgress()
    fun showProgress()
    fun hideKeyboard()
    fun navigateToTournamentType(slug: String, tournamentType: TournamentTypeData)
    fun updateTournamentType(slug: String, tournamentType: TournamentTypeData)
    fun onBackPressed()
    fun showError(error: String)
    fun showConfirmation()
    fun onNextStep()
    fun onSubmit()
    fun goBack()
}
