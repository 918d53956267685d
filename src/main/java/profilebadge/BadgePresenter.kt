/*
 * Fetches the user's badges through GameRemoteInteractor, which gets this presenter as both of its
 * callbacks, and passes the outcome to the attached BadgeView. loadBadges passes a fresh
 * UserBadgeListData as the request state. Each callback acts only when it receives that type and
 * ignores anything else. When no view is attached, the update is dropped.
 */
package profilebadge

import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.model.profile_badge.UserBadgeListData

import app.interactor2.BookmarkCallback
import app.interactor2.GameRemoteInteractor
import app.collection.InteractorCallback

class BadgePresenter : BasePresenterImpl<BadgeView>(), InteractorCallback,
    BookmarkCallback {

    private val interactor = GameRemoteInteractor(this, this)

    fun loadBadges() {
        val userBadgeListData = UserBadgeListData()
        interactor.fetchBadgeData(userBadgeListData)
    }


    override fun onClientFailure(clientFailureState: Any) {

        if (clientFailureState is UserBadgeListData) {
            view?.showClientError(clientFailureState.errorMessage.orEmpty())
        }
    }

    override fun onFailure(failureState: Any) {

        if (failureState is UserBadgeListData) {
            view?.showFailure(failureState.errorMessage.orEmpty())
        }
    }

    override fun onLoading(o: Any?) {
        if (o is UserBadgeListData) {
            view?.showLoading(o.isLoading)
        }
    }

    override fun onSuccess(o: Any?) {
        if (o is UserBadgeListData) {
            // A null list becomes empty and null entries are removed, so showBadges only receives
            // non-null items.
            view?.showBadges(o.data.orEmpty().filterNotNull())
        }
    }
}
