/*
 * Loads a platform list for the attached PlatformView, choosing the interactor by PlatformType.
 * TOURNAMENT goes to the discover interactor, and every other type goes to the game interactor.
 * Both interactors report back through this presenter's InteractorCallback methods. Those methods
 * act only on PlatformListData states and ignore anything else. The view is reached through a
 * nullable reference, so results that arrive while no view is attached are dropped.
 */
package platform

import app.collection.GameInteractor
import app.collection.InteractorCallback
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.constants.PlatformType
import id.co.obrolia.model.platform_v3.PlatformListData
import tournament3.DiscoverInteractor

class PlatformPresenter: BasePresenterImpl<PlatformView>(),
    InteractorCallback {

    private val tournamentInteractor = DiscoverInteractor(this,this)
    private val platformInteractor = GameInteractor(this,this)


    fun loadPlatforms(type: PlatformType) {
        when(type) {
            PlatformType.TOURNAMENT -> tournamentInteractor.fetchPlatforms(PlatformListData())
            else -> platformInteractor.loadGamePlatforms(PlatformListData())
        }
    }

    /**
     * A null or empty list shows the empty state rather than an empty list, so showPlatforms only
     * ever gets at least one item.
     */
    private fun showPlatformList(data: PlatformListData){
        if (!data.list.isNullOrEmpty()){
            view?.showPlatforms(data.list!!)
        } else {
            view?.showEmpty()
        }
    }

    /**
     * Client-side and general failures are shown the same way, through the error message carried
     * on the state.
     */
    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is PlatformListData){
            view?.showError(clientFailureState.errorMessage)
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is PlatformListData){
            view?.showError(failureState.errorMessage)
        }
    }

    override fun onLoading(loadingState: Any?) {
        if (loadingState is PlatformListData){
            view?.showLoading(loadingState.isLoading)
        }
    }

    override fun onSuccess(successState: Any?) {
        if (successState is PlatformListData){
            showPlatformList(successState)
        }
    }

}
