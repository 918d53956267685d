/*
 * Loads a user's profile for the badge sheet from two sources, the local profile database and the
 * remote badge use case, and sends each result through successGetUserProfile. That method sums the
 * profile's badge points from its JSON point list and looks for the badge icon in the avatar file
 * cache. If the icon is not cached, it starts a download and calls the view a second time when the
 * file arrives. The view can therefore receive several updates for one request. The first comes
 * with a null file. onDestroy clears the view, so callbacks that finish later do nothing.
 */
package com.peldavik.chat.app.ui.presenters

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.persistences.db.ProfileDbPersistence
import com.peldavik.chat.app.misc.PeldavikFileUtil
import com.peldavik.chat.app.misc.downloadChatFiles
import com.peldavik.chat.app.ui.views.UserProfileBadgeSheetView
import com.peldavik.chat.data.payload.api.badge.GetBadgeUsersRequest
import com.peldavik.chat.data.payload.api.badge.Point
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.domain.usecase.badge_user.GetUsersBadgeUseCase
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import rx.android.schedulers.AndroidSchedulers as DownloadMainScheduler
import android.util.Base64
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers as IoSchedulers
import rx.schedulers.Schedulers as DownloadSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import timber.log.Timber
import java.io.File
import javax.inject.Inject
import javax.inject.Named

class UserProfileBadgeSheetPresenter(view: UserProfileBadgeSheetView.View) : BasePresenter(),
    UserProfileBadgeSheetView.Presenter {

    @Inject
    @Named("SharedGson")
    lateinit var gson: Gson

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var getUsersBadge: GetUsersBadgeUseCase

    @Inject
    lateinit var profileDbPersistence: ProfileDbPersistence

    private var view: UserProfileBadgeSheetView.View? = view

    init {
        AppComponent.getComponent().inject(this)
    }

    /**
     * Reports to the view with whatever icon file is already on disk. A missing icon is downloaded
     * in the background and reported again when it arrives.
     */
    private fun successGetUserProfile(item: Profile) {
        var point = 0
        var pointList = emptyList<Point>()
        var file: File? = null
        item.iconBadged?.let {
            // URL-safe, unwrapped Base64 of the icon URL gives a file name with no '/' or line
            // breaks. The same URL always maps to the same name, so the exists() check finds
            // earlier downloads.
            val fileName = Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
            val avatarPath =
                PeldavikFileUtil.generateAvatarFilePath(context, fileName)
            if (avatarPath.exists()) {
                file = avatarPath
            } else {
                val peldavikApi = PeldavikApi.getInstance()
                peldavikApi.downloadChatFiles(
                    context,
                    it,
                    fileName,
                    null,
                    true
                )
                    .subscribeOn(DownloadSchedulers.io())
                    .observeOn(DownloadMainScheduler.mainThread())
                    .subscribe({ fileResult ->
                        view?.onSuccessGetUserProfile(
                            fileResult,
                            item,
                            point,
                            pointList
                        )
                    }, {
                        Timber.e(it)
                    })
            }
        }
        try {
            // Malformed JSON falls back to an empty list. Any failure the outer catch sees,
            // including the cast, leaves point at 0 and pointList empty. Example:
            // [{"point":3},{"point":5}] gives point 8.
            pointList = (try {
                gson.fromJson<List<Point>>(
                    item.point ?: "",
                    object : TypeToken<List<Point>>() {}.type
                )
            } catch (e: Exception) {
                emptyList()
            }) as List<Point>
            if (pointList.isNotEmpty()) {
                pointList.forEach {
                    point += it.point
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        view?.onSuccessGetUserProfile(file, item, point, pointList)
    }

    /**
     * Once the view is null, every pending callback that calls view?. does nothing. Only the use
     * case's subscriptions are disposed here.
     */
    override fun onDestroy() {
        view = null
        getUsersBadge.dispose()
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        view?.onError(defaultError(throwable))
    }

    /**
     * The database read and the network request run independently, so the sheet can be filled once
     * from the stored profile and again from the fresh one.
     */
    override fun onGetUserProfile(peldavikUserId: String) {
        profileDbPersistence.getProfileById(peldavikUserId)
            .subscribeOn(IoSchedulers.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe({ profile ->
                successGetUserProfile(profile)
            }, {
                Timber.e(it)
            })

        getUsersBadge.execute(GetUserBadge(), GetBadgeUsersRequest(listOf(peldavikUserId)))
    }

    /**
     * Receives the use case result for the single requested user id. Only the first profile in the
     * list is used.
     */
    inner class GetUserBadge :
        DisposableObserver<List<Profile>>() {
        override fun onComplete() {

        }

        override fun onNext(t: List<Profile>) {
            if (t.isNotEmpty()) {
                // Saving the profile and showing it are not chained. The view is updated with t[0]
                // without waiting for the write, and a failed write goes to the presenter's
                // onError.
                profileDbPersistence.addOrUpdateProfile(t[0])
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe({
                        Timber.d("Success get user badge")
                    }, {
                        this@UserProfileBadgeSheetPresenter.onError(it)
                    })
                successGetUserProfile(t[0])
            }
        }

        override fun onError(e: Throwable) {
            this@UserProfileBadgeSheetPresenter.onError(e)
        }
    }
}
