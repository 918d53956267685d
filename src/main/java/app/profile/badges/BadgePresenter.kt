/*
 * Chooses which badge request to run for the profile being shown and passes the interactor's
 * results on to the attached BadgeView. Every callback reacts only to UserBadgeListData states and
 * ignores any other state.
 */
package app.profile.badges

import app.interactor2.BookmarkCallback
import app.interactor2.GameRemoteInteractor
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.model.profile_badge.UserBadgeListData

class BadgePresenter : BasePresenterImpl<BadgeView>(), BookmarkCallback {

    private val repository = GameRemoteInteractor(this, this)

    /**
     * A friend's profile uses fetchUserBadges when a valid session exists and fetchUserBadgeList
     * otherwise, and friendId must be non-null in both cases. The user's own profile ignores
     * friendId.
     */
    fun fetchBadges(hasCredential: Boolean, isFriend: Boolean, friendId: String?) {
        if (isFriend) {
            when (hasCredential) {
                true -> repository.fetchUserBadges(friendId!!, UserBadgeListData())
                else -> repository.fetchUserBadgeList(friendId!!, UserBadgeListData())
            }
        } else {
            repository.fetchOwnBadges(UserBadgeListData())
        }
    }

    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is UserBadgeListData) {
            // view is null after detaching, so late callbacks do nothing.
            view?.showError()
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is UserBadgeListData) {
            view?.hideBadges()
        }
    }

    override fun onLoading(state: Any?) {
        if (state is UserBadgeListData) {
            view?.onLoading(state.isLoading)
        }
    }

    override fun onSuccess(state: Any?) {
        if (state is UserBadgeListData) {
            // Null entries are dropped, and a null list is passed on as null.
            view?.showBadges(state.data?.filterNotNull())
        }
    }

}
