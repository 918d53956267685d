/*
 * Fetches the user's own badges and maps the interactor's loading, success and two failure
 * callbacks onto the badge list view. It ignores any state that is not UserBadgeListData.
 */
package profile.badge

import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.model.profile_badge.UserBadgeListData
import app.interactor2.BookmarkCallback
import app.interactor2.GameRemoteInteractor

class UserBadgePresenter:
	BasePresenterImpl<UserBadgeListView>(), BookmarkCallback {

	private val interactor = GameRemoteInteractor(
		this, this)

	private fun handleBadges(data: UserBadgeListData) {
		val list = data.data

		// data.data must not be null here, or the !! throws. A list that holds only nulls is not
		// empty, so it reaches showBadges as an empty list rather than calling showEmpty.
		if (list?.isEmpty()!!.not()) {
			view?.showBadges((list?: mutableListOf()).filterNotNull())
		} else {
			view?.showEmpty()
		}
	}

	fun loadBadges() {
		interactor.fetchOwnBadges(
			UserBadgeListData())
	}

	override fun onLoading(data: Any?) {
		if (data is UserBadgeListData) {
			view?.showLoading(data.isLoading)
		}
	}

	override fun onSuccess(data: Any?) {
		if (data is UserBadgeListData) {
			handleBadges(data)
		}
	}

	override fun onFailure(failureState: Any) {
		if (failureState is UserBadgeListData) {
			view?.showFailure(failureState.errorMessage.orEmpty())
		}
	}

	override fun onClientFailure(clientFailureState: Any) {
		if (clientFailureState is UserBadgeListData) {
			view?.showClientError(clientFailureState.errorMessage.orEmpty())
		}
	}
}
