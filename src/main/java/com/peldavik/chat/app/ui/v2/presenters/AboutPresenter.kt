/*
 * Backs a user's About screen. onGetProfile shows the locally stored profile, then fetches the
 * user's badged profile from the server, stores it and reads it back, so one call can update the
 * view several times. Every profile goes through successGetProfile, which hands the view a cached
 * avatar file or starts a download. onGetRoomsInCommon pages through shared rooms one request at a
 * time, using isLoading and roomsPage. onDestroy disposes both use cases and drops the view, so
 * later results no longer reach it.
 */
package com.peldavik.chat.app.ui.v2.presenters

import android.content.Context
import io.reactivex.schedulers.Schedulers as IoSchedulers
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.persistences.db.ProfileDbPersistence
import com.peldavik.chat.app.misc.PeldavikFileUtil
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.downloadChatFiles
import com.peldavik.chat.app.ui.presenters.BasePresenter
import com.peldavik.chat.app.ui.v2.views.AboutView
import com.peldavik.chat.data.payload.api.badge.GetBadgeUsersRequest
import com.peldavik.chat.data.payload.api.room.GetRoomsInCommonRequest
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.domain.RoomInCommon
import com.peldavik.chat.domain.usecase.badge_user.GetUsersBadgeUseCase
import com.peldavik.chat.usecase.GetRoomsInCommon
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import rx.schedulers.Schedulers as DownloadSchedulers
import rx.android.schedulers.AndroidSchedulers as DownloadMainScheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import android.util.Base64
import timber.log.Timber
import java.io.File
import javax.inject.Inject
import javax.inject.Named

class AboutPresenter(
    private var view: AboutView.View?
): BasePresenter(), AboutView.Presenter {

    @Inject
    lateinit var getUsersBadge: GetUsersBadgeUseCase

    @Inject
    @Named("APIGetRoomsInCommon")
    lateinit var getRoomsInCommon: GetRoomsInCommon

    @Inject
    lateinit var profileDbPersistence: ProfileDbPersistence

    @Inject
    lateinit var userData: UserData

    @Inject
    lateinit var context: Context

    /**
     * Set before a rooms request starts and cleared when a page arrives or the request fails. While it is true,
     * further page requests are ignored.
     */
    var isLoading = false

    // -1 marks that there are no more pages to load
    private var roomsPage: Long = 1

    init {
        // The @Inject fields are lateinit, so injection has to run here before any presenter
        // method reads them.
        AppComponent.getComponent().inject(this)
    }

    override fun onDestroy() {
        getUsersBadge.dispose()
        getRoomsInCommon.dispose()
        view = null
    }

    /**
     * The local read and the remote fetch each call successGetProfile on their own, so the view is
     * updated in whichever order they finish.
     */
    override fun onGetProfile(userId: String) {

        profileDbPersistence.getProfileById(userId)
            .subscribeOn(IoSchedulers.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe({ profile ->
                successGetProfile(profile)
            }, {
                Timber.e(it)
            })

        getUsersBadge.execute(object : DisposableObserver<List<Profile>>(){
            override fun onNext(t: List<Profile>) {
                // An empty result leaves the view with whatever the local read produced. Only the
                // first profile is used, because the request names a single user.
                if (t.isNotEmpty()) {

                    successGetProfile(t[0])

                    profileDbPersistence.addOrUpdateProfile(t[0])
                        .subscribeOn(IoSchedulers.io())
                        .observeOn(MainScheduler.mainThread())
                        .subscribe({
                            Timber.d("addOrUpdateProfile ${t[0]}")
                        }, {
                            this@AboutPresenter.onError(it)
                        })

                    // This read-back is subscribed separately from the write above, so the code
                    // does not force it to run after the write has finished.
                    profileDbPersistence.getProfileById(t[0].userId)
                        .subscribeOn(IoSchedulers.io())
                        .observeOn(MainScheduler.mainThread())
                        .subscribe({profile ->
                            successGetProfile(profile)
                        }, {
                            this@AboutPresenter.onError(it)
                        })
                }
            }

            override fun onComplete() {}

            override fun onError(e: Throwable) {
                this@AboutPresenter.onError(e)
            }
        }, GetBadgeUsersRequest(listOf(userId)))
    }

    /**
     * Example: with roomsPage 1 the request carries page "1". A non-empty reply moves it to 2, and
     * an empty reply sets it to -1, after which every call returns without a request. A failure
     * only clears isLoading, so the next call asks for the same page again.
     */
    override fun onGetRoomsInCommon(payload: GetRoomsInCommonRequest) {
        if (roomsPage != -1L) {
            if (!isLoading) {
                isLoading = true
                val options = mutableMapOf<String, String>()
                options["page"] = roomsPage.toString()
                getRoomsInCommon.execute(object : DisposableObserver<RoomInCommon>() {
                    override fun onNext(t: RoomInCommon) {

                        // apply changes each room object in place and returns it, so the list
                        // holds the same instances with banned and suspended cleared.
                        val rooms = t.data.map { room ->
                            room.apply {
                                banned = null
                                suspended = null
                            }
                        }

                        view?.onSuccessGetRoomsInCommon(t.total, rooms, true)

                        // The page advances only after the view has been given the rooms. An empty
                        // page is the only thing that ends paging.
                        roomsPage = if (t.data.isEmpty()) -1 else (roomsPage + 1)
                        isLoading = false
                    }

                    override fun onComplete() {}

                    override fun onError(e: Throwable) {
                        isLoading = false
                        this@AboutPresenter.onError(e)
                    }
                }, payload, options)
            }
        }
    }

    override fun onConnected(): Boolean {
        return isConnected(context)
    }

    override fun onGetUserData(): UserData {
        return userData
    }

    /**
     * The view is always called at the end, with the cached file or with null. When the file is
     * missing, a download starts and a successful download calls the view a second time. A null
     * iconBadged gives a single call with a null file.
     */
    private fun successGetProfile(profile: Profile) {
        val avatarUrl = profile.iconBadged

        var avatarFile: File? = null
        if (avatarUrl != null) {
            // The local avatar file is named after a digest of the icon URL
            val fileName = Base64.encodeToString(avatarUrl.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
            val file = PeldavikFileUtil.generateAvatarFilePath(context, fileName)

            if (!file.exists()) {
                PeldavikApi.getInstance().downloadChatFiles(
                    context,
                    avatarUrl,
                    fileName,
                    null,
                    true
                )
                    .subscribeOn(DownloadSchedulers.io())
                    .observeOn(DownloadMainScheduler.mainThread())
                    .subscribe({
                        view?.onSuccessGetProfile(it, profile)
                    }, {
                        Timber.e(it)
                    })
            } else {
                avatarFile = file
            }
        }

        view?.onSuccessGetProfile(avatarFile, profile)
    }

}
