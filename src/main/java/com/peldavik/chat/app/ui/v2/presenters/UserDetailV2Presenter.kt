/*
 * Backs a user detail screen. It loads the user's profile and badge icon, blocks and unblocks the
 * user, handles friend requests, and reads or sets the direct-message mute state. Each action runs
 * a use case, a persistence call or a FriendCore stream off the main thread, then reports back
 * through the nullable view on the main thread. RxJava 2 work is held in compositeDisposable and
 * the avatar download in downloadSubscriptions, while the use cases keep their own subscriptions.
 * onDestroy releases all three and drops the view, so results that arrive later reach no screen.
 */
package com.peldavik.chat.app.ui.v2.presenters

import android.content.Context
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.persistences.db.ProfileDbPersistence
import com.peldavik.chat.app.misc.PeldavikFileUtil
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.downloadChatFiles
import com.peldavik.chat.app.ui.presenters.BasePresenter
import com.peldavik.chat.app.ui.v2.views.UserDetailV2
import com.peldavik.chat.data.payload.api.dm.MuteDirectMessageRequest
import com.peldavik.chat.data.payload.api.dm.UnmuteDirectMessageRequest
import com.peldavik.chat.data.payload.api.participant.BlockedUserParticipantsRequest
import com.peldavik.chat.data.payload.api.participant.UnBlockedUserParticipantsRequest
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.domain.usecase.badge_user.GetUsersBadgeUseCase
import com.peldavik.chat.domain.usecase.room.dm.GetStatusDMNotificationUseCase
import com.peldavik.chat.domain.usecase.room.dm.MuteDMNotificationUseCase
import com.peldavik.chat.domain.usecase.room.dm.UnMuteDMNotificationUseCase
import com.peldavik.chat.usecase.BlockedParticipants
import com.peldavik.chat.usecase.UnBlockedParticipants
import com.peldavik.friend.FriendCore
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import app.format.addTo
import android.util.Base64
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import org.json.JSONObject

class UserDetailV2Presenter(private var view: UserDetailV2.View?) : BasePresenter(), UserDetailV2.Presenter {

    init {
        // Fills every @Inject field below from the application component; reading any lateinit
        // field before this runs would throw UninitializedPropertyAccessException, so the
        // presenter has to be built through this constructor.
        AppComponent.getComponent().inject(this)
    }

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var muteDirectMessage: MuteDMNotificationUseCase

    @Inject
    lateinit var unMuteDirectMessage: UnMuteDMNotificationUseCase

    @Inject
    lateinit var getStatusNotification: GetStatusDMNotificationUseCase

    @Inject
    lateinit var getUsersBadge: GetUsersBadgeUseCase

    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    @Inject
    lateinit var profileDbPersistence: ProfileDbPersistence

    /**
     * The qualifier picks the block implementation bound under this name in the component; the
     * unblock field below uses its own name.
     */
    @Inject
    @Named("APIBlockRoomParticipants")
    lateinit var blockedParticipants: BlockedParticipants

    @Inject
    @Named("APIUnBlockRoomParticipants")
    lateinit var unBlockedParticipants: UnBlockedParticipants

    /**
     * Supplies the blocker email written into a room's options on block, and is handed out as it
     * is by onGetUserData.
     */
    @Inject
    lateinit var userData: UserData

    /**
     * Kept apart from compositeDisposable because the avatar download returns an RxJava 1
     * Subscription, which an RxJava 2 CompositeDisposable cannot hold.
     */
    private val downloadSubscriptions = rx.subscriptions.CompositeSubscription()

    /**
     * Resolves the badge icon to a local file. If the file already exists it goes to the view at
     * once. Otherwise the view first gets a null file, and when the download ends it gets a second
     * onSuccessGetProfile with the fetched file, so one profile can reach the view twice.
     */
    private fun successGetProfile(profile: Profile) {
        val iconBadged = profile.iconBadged
        var file: File? = null
        if (iconBadged != null) {
            // URL_SAFE replaces + and / with - and _, so the name holds no path separator, and
            // NO_WRAP keeps it on one line, making it usable as a file name.
            val name = Base64.encodeToString(iconBadged.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
            val peldavikFile: File = PeldavikFileUtil.generateAvatarFilePath(context, name)
            if (peldavikFile.exists()) {
                file = peldavikFile
            } else {
                // Downloads on the io scheduler and delivers on the main thread; a failed download
                // is only logged, which leaves the view with the null-file call below.
                downloadSubscriptions.add(PeldavikApi.getInstance().downloadChatFiles(
                    context,
                    iconBadged,
                    name,
                    null,
                    true
                )
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            view?.onSuccessGetProfile(it, profile)
                        },
                        {
                            Timber.e(it)
                        }))
            }
        }
        // Runs for every profile, before any download ends; file is null when the profile has no
        // badge icon or the icon is still being fetched.
        view?.onSuccessGetProfile(file, profile)
    }

    override fun onGetProfile(userId: String) {
        // Reads on a fresh thread; an error is only logged, so the view gets no callback when the
        // profile cannot be loaded.
        profileDbPersistence.getProfileById(userId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                {
                    successGetProfile(it)
                },
                {
                    Timber.e(it)
                })
            .addTo(compositeDisposable)
    }

    override fun onBlockedUser(roomId: String, peldavikUserId: String) {
        // The observer carries roomId so that a successful block can also be recorded on the local
        // room.
        blockedParticipants.execute(
            BlockedParticipantsObserver(roomId, peldavikUserId),
            BlockedUserParticipantsRequest(peldavikUserId)
        )
    }

    override fun onUnBlockedUser(roomId: String, peldavikUserId: String) {
        unBlockedParticipants.execute(
            UnBlockUserObserver(roomId, peldavikUserId),
            UnBlockedUserParticipantsRequest(peldavikUserId)
        )
    }

    /**
     * All four FriendCore calls share one shape: they run on io, report success to the view on the
     * main thread and pass failures to the base presenter's onError.
     */
    override fun onSendFriendRequest(dgId: String) {
        FriendCore.instance
            .sendFriendRequest(dgId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view?.onSuccessSendFriendRequest()
                },
                {
                    onError(it)
                })
            .addTo(compositeDisposable)
    }

    override fun onGetStatusFriendByUsername(username: String) {
        FriendCore.instance
            .checkStatusFriendRequestByUsername(username)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view?.onSuccessGetStatusFriendByUsername(it)
                },
                {
                    onError(it)
                })
            .addTo(compositeDisposable)
    }

    override fun onAcceptFriendRequest(friendRequestId: String) {
        FriendCore.instance
            .acceptFriendRequest(friendRequestId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view?.onSuccessAcceptFriendRequest()
                },
                {
                    onError(it)
                })
            .addTo(compositeDisposable)
    }

    override fun onIgnoreFriendRequest(friendRequestId: String) {
        FriendCore.instance
            .ignoreFriendRequest(friendRequestId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view?.onSuccessIgnoreFriendRequest()
                },
                {
                    onError(it)
                })
            .addTo(compositeDisposable)
    }

    override fun onDestroy() {
        // clear disposes the current subscriptions but leaves both containers usable, so calls
        // made after onDestroy still run, though their results reach no view.
        compositeDisposable.clear()
        downloadSubscriptions.clear()
        muteDirectMessage.dispose()
        unMuteDirectMessage.dispose()
        getUsersBadge.dispose()
        getStatusNotification.dispose()
        view = null
    }

    override fun onSetMuteUser(userId: String, isMuted: Boolean) {
        // isMuted is the wanted new state; both branches share SetMuteUserObserver, which writes
        // that state to the local profile on success.
        if (isMuted) {
            muteDirectMessage.execute(
                SetMuteUserObserver(userId, isMuted),
                MuteDirectMessageRequest(userId)
            )
        } else {
            unMuteDirectMessage.execute(
                SetMuteUserObserver(userId, isMuted),
                UnmuteDirectMessageRequest(userId)
            )
        }
    }

    override fun onGetStatusMute(userId: String) {
        // The fetched flag is cached in the local profile and shown at once; the view is told
        // before the database write finishes, and a failed write goes to onError.
        getStatusNotification.execute(
            object : DisposableObserver<Boolean>() {
                override fun onNext(value: Boolean) {
                    profileDbPersistence.addOrUpdateProfile(userId, value)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe({

                        }, {
                            // Qualified because inside the anonymous observer a bare onError would
                            // call the observer's own method.
                            this@UserDetailV2Presenter.onError(it)
                        }).addTo(compositeDisposable)
                    view?.onSuccesGetStatusMute(value)
                }

                override fun onError(e: Throwable) {
                    this@UserDetailV2Presenter.onError(e)
                }

                override fun onComplete() {

                }
            },
            userId
        )
    }

    /**
     * Stores the requested isMuted, not the Boolean the request emits; for example,
     * onSetMuteUser(id, true) saves true for id whatever value comes back.
     */
    inner class SetMuteUserObserver(private val userId: String, private val isMuted: Boolean) :
        DisposableObserver<Boolean>() {
        override fun onNext(value: Boolean) {
            profileDbPersistence.addOrUpdateProfile(userId, isMuted)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({

                }, {
                    this@UserDetailV2Presenter.onError(it)
                }).addTo(compositeDisposable)
            view?.onSuccessSetMute(isMuted)
        }

        override fun onError(e: Throwable) {
            this@UserDetailV2Presenter.onError(e)
        }

        override fun onComplete() {

        }
    }

    inner class BlockedParticipantsObserver(val roomId: String, val peldavikUserId: String) :
        DisposableObserver<Boolean>() {
        override fun onNext(value: Boolean) {
            // An empty id and "0" skip the local update; any other value must parse as a Long, or
            // toLong throws.
            if (roomId.isNotEmpty() && roomId != "0") {
                // Store the block state in the local room options
                val payload = JSONObject()
                    .put("blocked_id", peldavikUserId)
                    .put("blocker_id", userData.email)
                    .put("is_blocked", true)
                // Replaces the room's options with this payload as a whole, so any other option
                // keys on the room are lost.
                val localRoom = PeldavikCore.getDataStore().getChatRoom(roomId.toLong())
                localRoom.options = payload
                PeldavikCore.getDataStore().addOrUpdate(localRoom)
            }
            // The first argument is false here and true in onError, which is how the view tells a
            // failed block from a successful one; block errors never reach the base onError.
            view?.onSuccessBlockUser(false,peldavikUserId)
        }

        override fun onError(e: Throwable) {
            view?.onSuccessBlockUser(true,peldavikUserId)
        }

        override fun onComplete() {

        }
    }

    inner class UnBlockUserObserver(val roomId: String, val peldavikUserId: String) : DisposableObserver<Boolean>(){
        override fun onNext(value: Boolean) {
            if(roomId.isNotEmpty() && roomId != "0") {
                val localRoom = PeldavikCore.getDataStore().getChatRoom(roomId.toLong())
                // An empty object removes the payload written by BlockedParticipantsObserver,
                // together with any other options.
                localRoom.options = JSONObject()
                PeldavikCore.getDataStore().addOrUpdate(localRoom)
            }

            view?.onSuccessUnBlockedUser(peldavikUserId)
        }

        override fun onError(e: Throwable) {
            // Unlike blocking, an unblock failure goes to the base presenter's onError, and the
            // view gets no unblock callback.
            this@UserDetailV2Presenter.onError(e)
        }

        override fun onComplete() {

        }

    }

    /**
     * Returns the injected instance itself, so changes made by the caller are shared with this
     * presenter.
     */
    override fun onGetUserData(): UserData {
        return userData
    }
}
