package com.peldavik.chat.app.ui.presenters

import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.ui.views.ListBadgeSheetView
import com.peldavik.chat.data.payload.api.badge.BadgeData
import com.peldavik.chat.domain.usecase.badge_user.GetBadgesUseCase
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

/**
 * Loads the list of badges for the roles sheet.
 */
class ListBadgeSheetPresenter(view: ListBadgeSheetView.View) : BasePresenter(), ListBadgeSheetView.Presenter {

    @Inject
    lateinit var getBadges: GetBadgesUseCase

    private var view: ListBadgeSheetView.View? = view

    init {
        AppComponent.getComponent().inject(this)
    }

    override fun onGetListBadge() {
        getBadges.execute(object : DisposableObserver<List<BadgeData>>() {
            override fun onNext(t: List<BadgeData>) {
                view?.onSuccessGetListBadge(t)
            }

            override fun onError(e: Throwable) {
                this@ListBadgeSheetPresenter.onError(e)
                view?.onError(defaultError(e))
            }

            override fun onComplete() {
            }
        }, Unit)
    }

    override fun onDestroy() {
        getBadges.dispose()
        view = null
    }
}
