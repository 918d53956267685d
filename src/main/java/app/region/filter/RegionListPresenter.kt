/*
 * Loads one page of regions through DiscoverInteractor and reports the outcome to a
 * RegionListView. loadRegions chooses between two request types based on the caller's source name.
 * Results come back through the InteractorCallback overrides, and each override acts only when the
 * state object is a RegionListData. A null or empty list shows the empty state; otherwise the
 * regions and their pagination are shown.
 */
package app.region.filter

import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.matchmaking.FindTeammateLocationCollectionRequest
import id.co.obrolia.data.remote.request.tournament.region.TournamentRegionCollectionRequest
import id.co.obrolia.model.tournament_v3.region_v3.RegionListData
import tournament3.DiscoverInteractor
import app.collection.InteractorCallback

class RegionListPresenter:BasePresenterImpl<RegionListView>(),InteractorCallback {

    private val loader = DiscoverInteractor(this,this)

    /**
     * Only the two named sources use the teammate-location request. Any other value, including
     * null, falls through to the tournament region request. Both requests ask for 10 items, but
     * one takes the limit as an Int and the other as a String.
     */
    fun loadRegions(keyword:String?,fragmentSource:String?,page:Int){
        if (fragmentSource.equals("IxdeMexAddLocationFragment") ||
            fragmentSource.equals("IxdeMexSettingLocationActivity")){
            with(FindTeammateLocationCollectionRequest()){
                limit = 10
                this.page = page
                this.keyword = keyword
                loader.fetchTeammateRegions(this, RegionListData())
            }

        }else{
            with(TournamentRegionCollectionRequest()) {
                this.keyword = keyword
                limit = "10"
                this.page = page
                loader.fetchRegions(this, RegionListData())
            }
        }

    }

    /**
     * States of any other type are ignored, and a null errorMessage is shown as an empty string.
     */
    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is RegionListData){
            view?.showError(clientFailureState.errorMessage.orEmpty())
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is RegionListData){
            view?.showError(failureState.errorMessage.orEmpty())
        }
    }

    override fun onLoading(loadingState: Any?) {
        if (loadingState is RegionListData){
            view?.showLoading(loadingState.isLoading)
        }
    }

    override fun onSuccess(successState: Any?) {
        if (successState is RegionListData){
            handleResult(successState)
        }
    }

    /**
     * A non-empty result must carry pagination, because the !! throws otherwise.
     */
    private fun handleResult(result: RegionListData){
        val regions = result.list
        if (regions.isNullOrEmpty()){
            view?.showEmpty()
        }else{
            view?.showRegions(regions.toMutableList(), result.pagination!!)
        }
    }
}
