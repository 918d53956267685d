/*
 * Presenter for the main screen that authenticates the chat user, starts the main service and
 * loads report categories and badges. Dependencies are injected on construction and again after
 * each successful authentication. onAuth skips the network call when the core already has a user
 * and a stored access token; both paths end in onSuccessAuth. Use case errors are logged and sent
 * to the view. onDestroy drops the view and disposes all three use cases, so later view calls are
 * skipped.
 */
package com.peldavik.chat.app.ui.presenters

import android.content.Context
import android.text.TextUtils
import com.peldavik.chat.AppLifecycleObserver
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.notifications.firebase.FirebaseUtil
import com.peldavik.chat.app.misc.SettingData
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.ui.views.MainView
import com.peldavik.chat.data.payload.api.auth.AuthResponse
import com.peldavik.chat.data.payload.api.badge.BadgeData
import com.peldavik.chat.data.persistences.mappers.PeldavikAccountDataMapper
import com.peldavik.chat.domain.ReportCategory
import com.peldavik.chat.domain.usecase.auth.AuthChatRoomUseCase
import com.peldavik.chat.domain.usecase.badge_user.GetBadgesUseCase
import com.peldavik.chat.domain.usecase.report.room.GetReportCategoriesRoomUseCase
import com.peldavik.sdk.chat.core.PeldavikCore
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import timber.log.Timber

class MainPresenter(
    var view: MainView.View?
) : BasePresenter(), MainView.Presenter {

    @Inject
    lateinit var authUseCase: AuthChatRoomUseCase

    @Inject
    lateinit var getBadges: GetBadgesUseCase

    @Inject
    lateinit var firebaseUtil: FirebaseUtil

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var getReportCategories: GetReportCategoriesRoomUseCase

    @Inject
    lateinit var settingData: SettingData

    @Inject
    lateinit var userData: UserData

    @Inject
    lateinit var mapper: PeldavikAccountDataMapper

    init {
        AppComponent.getComponent().inject(this)
    }

    override fun onAuth() {
        // An empty stored token counts as not authenticated, so the use case runs even if the core
        // has a user; the shortcut passes null because no response exists.
        if (PeldavikCore.hasSetupUser() && userData.getDGAccessToken() != "") {
            onSuccessAuth(null)
        } else {
            authUseCase.execute(object : DisposableObserver<AuthResponse>() {
                override fun onComplete() {}

                override fun onNext(t: AuthResponse) {
                    onSuccessAuth(t)
                }

                override fun onError(e: Throwable) {
                    // Auth errors go both to the generic error path and to the view's
                    // auth-specific callback.
                    this@MainPresenter.onError(e)
                    view?.onErrorUserAuth(e)
                }
            })
        }
    }

    /**
     * The response is not used: the view always receives null, and the main service is started
     * before the view is told.
     */
    private fun onSuccessAuth(t: AuthResponse?) {
        AppLifecycleObserver().startMainService(true)

        view?.onSuccessUserAuth(null)

        refreshUserData()
    }

    override fun onDestroy() {
        view = null
        authUseCase.dispose()
        getBadges.dispose()
        getReportCategories.dispose()
    }

    override fun onError(t: Throwable) {
        Timber.e(t)
        view?.onError(defaultError(t))
    }

    // Re-injects the dependencies after a successful authentication.
    private fun refreshUserData() {
        AppComponent.getComponent().inject(this)
    }

    /**
     * Only errors are acted on; received badge lists are discarded.
     */
    inner class GetListBadgeObserve : DisposableObserver<List<BadgeData>>() {
        override fun onComplete() {}
        override fun onError(e: Throwable) {
            this@MainPresenter.onError(e)
        }

        override fun onNext(t: List<BadgeData>) {}
    }

    /**
     * Both requests run independently, and neither waits for the other.
     */
    fun loadDataAndConfig() {
        getReportCategories.execute(GetListReportCategoriesObserver(), Unit)
        getBadges.execute(GetListBadgeObserve(), Unit)
    }

    inner class GetListReportCategoriesObserver : DisposableObserver<List<ReportCategory>>() {
        override fun onComplete() {}
        override fun onNext(categories: List<ReportCategory>) {
            // The stored list is replaced and persisted at once.
            settingData.listReportCategories = categories
            settingData.save()
        }

        override fun onError(e: Throwable) {
            this@MainPresenter.onError(e)
        }
    }

    fun setChatModuleNow() {
        userData.updateModuleChatNow(true)
    }

    fun setFirebaseToken() {
        // Sends the current token only when none is stored yet, so an existing token is not
        // resent.
        if (TextUtils.isEmpty(userData.firebaseToken)) {
            firebaseUtil.sendCurrentToken()
        }
    }
}
