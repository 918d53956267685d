/*
 * Backs a user detail screen: it shows a user's stored profile and an avatar file that is either
 * cached or downloaded, refreshes badge data, pages through rooms shared with that user, checks
 * room join status and toggles direct message muting. Each request goes through an injected use
 * case or the profile database, and a nested observer passes the result to the view or sends the
 * failure to onError. The view reference and the page counter are the shared state. onDestroy
 * clears the view and disposes the use cases.
 */
package com.peldavik.chat.app.ui.presenters

import android.content.Context
import android.util.Base64
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.persistences.db.ProfileDbPersistence
import com.peldavik.chat.app.misc.PeldavikFileUtil
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.downloadChatFiles
import com.peldavik.chat.app.ui.views.UserDetailView
import com.peldavik.chat.data.payload.api.badge.GetBadgeUsersRequest
import com.peldavik.chat.data.payload.api.dm.MuteDirectMessageRequest
import com.peldavik.chat.data.payload.api.dm.UnmuteDirectMessageRequest
import com.peldavik.chat.data.payload.api.room.GetRoomsInCommonRequest
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.RoomInCommon
import com.peldavik.chat.domain.StatusRoomJoined
import com.peldavik.chat.domain.usecase.badge_user.GetUsersBadgeUseCase
import com.peldavik.chat.domain.usecase.room.dm.MuteDMNotificationUseCase
import com.peldavik.chat.domain.usecase.room.dm.UnMuteDMNotificationUseCase
import com.peldavik.chat.usecase.GetRoomsInCommon
import com.peldavik.chat.usecase.StatusJoinedRoomById
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers as LegacyAndroidSchedulers
import rx.schedulers.Schedulers as LegacySchedulers
import timber.log.Timber
import java.io.File
import javax.inject.Inject
import javax.inject.Named

class UserDetailPresenter(view: UserDetailView.View) : BasePresenter(), UserDetailView.Presenter {
    @Inject
    @Named("APIGetRoomsInCommon")
    lateinit var getRoomsInCommon: GetRoomsInCommon
    @Inject
    lateinit var muteDirectMessage: MuteDMNotificationUseCase
    @Inject
    lateinit var unmuteDirectMessage: UnMuteDMNotificationUseCase
    @Inject
    lateinit var getUsersBadge: GetUsersBadgeUseCase
    @Inject
    lateinit var profileDbPersistence: ProfileDbPersistence
    @Inject
    lateinit var statusRoomJoinedById: StatusJoinedRoomById
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var userData: UserData

    /**
     * Nullable so onDestroy can drop it; every callback reaches the view through a safe call.
     */
    private var view: UserDetailView.View? = view
    /**
     * Next page to request for rooms in common, starting at 1; -1 means an empty page came back
     * and stops further requests.
     */
    private var roomsPage: Long = 1
    /**
     * Set true when a rooms-in-common request is sent and set back to false only in onSuccess.
     */
    var isLoading = false

    init {
        AppComponent.getComponent().inject(this)
    }

    /**
     * The page goes to the view before the counter moves: with roomsPage at 2, a non-empty list
     * makes it 3, and an empty one makes it -1 so later onGetRoomsInCommon calls do nothing.
     */
    private fun onSuccess(data: List<ChatRoom>, clean: Boolean) {
        view?.onSuccessGetRoomsInCommon(data.toMutableList(), clean)
        if (data.isEmpty()) {
            roomsPage = -1
        } else roomsPage++
        isLoading = false
    }

    /**
     * The use case takes its parameters as a string map with the room id under room_id; the room
     * is kept in the observer so the view gets it back with the status.
     */
    override fun onCheckStatusJoinedRoomByUniqueId(chatRoom: ChatRoom) {
        val map = mutableMapOf<String, String>()
        map["room_id"] = chatRoom.id.toString()

        statusRoomJoinedById.execute(StatusJoinedRoomObserver(chatRoom), map)
    }

    /**
     * Clearing the view first means results that still arrive no longer touch the UI; each use
     * case is then disposed.
     */
    override fun onDestroy() {
        view = null
        getRoomsInCommon.dispose()
        muteDirectMessage.dispose()
        unmuteDirectMessage.dispose()
        getUsersBadge.dispose()
        statusRoomJoinedById.dispose()
    }

    /**
     * Shared failure path for the observers here: the base handling runs first, then the view gets
     * the message built by defaultError.
     */
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        view?.onError(defaultError(throwable))
    }

    /**
     * The view is fed twice: the stored profile is shown when the database read returns, and the
     * badge request below later saves fresh data and shows the profile again. A failed read here
     * is only logged.
     */
    override fun onGetProfile(userId: String) {
        profileDbPersistence.getProfileById(userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    successGetProfile(it)
                }, {
                    Timber.e(it)
                })

        val payload = GetBadgeUsersRequest(listOf(userId))

        getUsersBadge.execute(GetUserBadge(), payload)
    }

    override fun onGetRoomsInCommon(payload: GetRoomsInCommonRequest) {
        // After an empty page the counter is -1 and no request is sent.
        if (roomsPage != -1L) {
            isLoading = true
            val map = mutableMapOf<String, String>()
            // The page travels in the query map beside the payload; the counter moves only when
            // the response arrives.
            map["page"] = roomsPage.toString()

            getRoomsInCommon.execute(GetRoomsInCommonObserver(), payload, map)
        }
    }

    /**
     * isMuted is the state wanted: true sends a mute request, false an unmute request, and both
     * share one observer type.
     */
    override fun onSetMuteUser(userId: String, isMuted: Boolean) {
        if (isMuted) {
            muteDirectMessage.execute(SetMuteUserObserver(userId, isMuted),
                    MuteDirectMessageRequest(userId))
        } else {
            unmuteDirectMessage.execute(SetMuteUserObserver(userId, isMuted),
                    UnmuteDirectMessageRequest(userId))
        }
    }

    private fun successGetProfile(profile: Profile) {
        var avatarFile: File? = null
        if (profile.iconBadged != null) {
            // The badged icon value, Base64-encoded URL-safe with no line breaks, becomes the
            // cache file name, so one icon always maps to one file and the name contains no '/'.
            val fileName = Base64.encodeToString(profile.iconBadged!!.toByteArray(),
                    Base64.NO_WRAP or Base64.URL_SAFE)
            val file = PeldavikFileUtil.generateAvatarFilePath(context, fileName)
            // A cached file is used directly; otherwise a download starts and its result reaches
            // the view in a second callback.
            if (file.exists()) {
                avatarFile = file
            } else {
                PeldavikApi.getInstance().downloadChatFiles(context,
                        profile.iconBadged!!, fileName, null, true)
                        .subscribeOn(LegacySchedulers.io())
                        .observeOn(LegacyAndroidSchedulers.mainThread())
                        .subscribe({
                            view?.onSuccessGetProfile(it, profile)
                        }, {
                            Timber.e(it)
                        })
            }
        }

        // Runs in every case, so a profile with no icon, or with an icon still downloading, is
        // first shown with a null avatar.
        view?.onSuccessGetProfile(avatarFile, profile)
    }

    inner class GetRoomsInCommonObserver : DisposableObserver<RoomInCommon>() {

        override fun onComplete() {}

        override fun onError(throwable: Throwable) {
            this@UserDetailPresenter.onError(throwable)
        }

        /**
         * Each response replaces the shown list, since clean is always true here.
         */
        override fun onNext(t: RoomInCommon) {
            onSuccess(t.data, true)
        }

    }

    /**
     * Carries the room so the view can tell which room the status belongs to.
     */
    inner class StatusJoinedRoomObserver(private val chatRoom: ChatRoom) : DisposableObserver<StatusRoomJoined>() {

        override fun onComplete() {}

        override fun onError(throwable: Throwable) {
            this@UserDetailPresenter.onError(throwable)
        }

        override fun onNext(t: StatusRoomJoined) {
            view?.onSuccessCheckStatusJoinedRoom(t, chatRoom)
        }
    }

    inner class SetMuteUserObserver(private val userId: String,
                                    private val isMuted: Boolean) : DisposableObserver<Boolean>() {

        override fun onComplete() {}

        override fun onError(throwable: Throwable) {
            this@UserDetailPresenter.onError(throwable)
        }

        /**
         * On a finished mute or unmute, the wanted state is written to the local profile, and the
         * view is told without waiting for that write.
         */
        override fun onNext(t: Boolean) {
            profileDbPersistence.addOrUpdateProfile(userId, isMuted)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({}, {
                        this@UserDetailPresenter.onError(it)
                    })

            view?.onSuccessSetMute(isMuted)
        }

    }

    /**
     * Receives profiles from the badge request started in onGetProfile.
     */
    inner class GetUserBadge : DisposableObserver<List<Profile>>() {

        override fun onComplete() {}

        override fun onError(throwable: Throwable) {
            this@UserDetailPresenter.onError(throwable)
        }

        override fun onNext(t: List<Profile>) {
            // Only the first profile is used, matching the single user id sent; an empty list does
            // nothing.
            if (t.isNotEmpty()) {
                profileDbPersistence.addOrUpdateProfile(t[0])
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            Timber.d("addOrUpdateProfile ${t[0]}")
                        }, {
                            this@UserDetailPresenter.onError(it)
                        })
                // Reads the profile back and shows it again through successGetProfile.
                profileDbPersistence.getProfileById(t[0].userId)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            successGetProfile(it)
                        }, {
                            this@UserDetailPresenter.onError(it)
                        })
            }
        }
    }


}
