/*
 * Drives a user profile sheet: it shows a user's badge, checks block status before opening a
 * direct message, blocks and unblocks users, pages through the blocked-user list and answers
 * friend requests. Friend and profile-database calls use RxJava 2 and are kept in
 * compositeDisposable. Chat SDK calls use RxJava 1 Singles. Injected use cases run their own
 * subscriptions and are disposed in onDestroy. Every result reaches the view through the nullable
 * view reference, so callbacks that arrive after onDestroy are dropped.
 */
package com.peldavik.chat.app.ui.presenters

import android.content.Context
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.persistences.db.ProfileDbPersistence
import com.peldavik.chat.app.misc.PeldavikFileUtil
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.addOrUpdateRoom
import com.peldavik.chat.app.misc.downloadChatFiles
import com.peldavik.chat.app.ui.views.UserProfileSheetView
import com.peldavik.chat.data.payload.api.badge.GetBadgeUsersRequest
import com.peldavik.chat.data.payload.api.dm.FindOrCreateDirectMessageRequest
import com.peldavik.chat.data.payload.api.participant.BlockedUserParticipantsRequest
import com.peldavik.chat.data.payload.api.participant.UnBlockedUserParticipantsRequest
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.domain.BlockUser
import com.peldavik.chat.domain.DirectMessage
import com.peldavik.chat.domain.User
import com.peldavik.chat.domain.usecase.badge_user.GetUsersBadgeUseCase
import com.peldavik.chat.domain.usecase.room.dm.GetOrCreateDMUseCase
import com.peldavik.chat.usecase.BlockedParticipants
import com.peldavik.chat.usecase.CheckBlockedParticipants
import com.peldavik.chat.usecase.GetParticipantsBlocked
import com.peldavik.chat.usecase.UnBlockedParticipants
import com.peldavik.friend.FriendCore
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers as IoSchedulers
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import app.format.addTo
import android.util.Base64
import timber.log.Timber
import java.io.File
import javax.inject.Inject
import javax.inject.Named

class UserProfileSheetPresenter(private var view: UserProfileSheetView.View?) : BasePresenter(),
    UserProfileSheetView.Presenter {
    /**
     * Next page of the blocked list to request. It starts at 1, GetUsersBlockedObserver advances
     * it, and -1 means an empty page has arrived and no further request is made.
     */
    var userPage = 1

    @Inject
    lateinit var getOrCreateDM: GetOrCreateDMUseCase

    @Inject
    lateinit var userData: UserData

    @Inject
    @Named("APIBlockRoomParticipants")
    lateinit var blockedParticipants: BlockedParticipants

    @Inject
    @Named("APIUnBlockRoomParticipants")
    lateinit var unBlockedParticipants: UnBlockedParticipants

    @Inject
    @Named("APICheckBlockRoomParticipants")
    lateinit var checkBlockedParticipants: CheckBlockedParticipants

    @Inject
    lateinit var usersBlocked: GetParticipantsBlocked

    @Inject
    lateinit var getUsersBadge: GetUsersBadgeUseCase

    @Inject
    lateinit var profileDbPersistence: ProfileDbPersistence

    @Inject
    lateinit var context: Context

    /**
     * Holds the RxJava 2 subscriptions. onDestroy clears them with clear() rather than dispose(),
     * so the container stays usable.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        // Injection runs in init, so every lateinit field is set before any presenter method can
        // be called.
        AppComponent.getComponent().inject(this)
    }

    /**
     * Looks up the local chat room for targetId on the io scheduler. If no room is found, or the
     * lookup throws, the server is asked to find or create the direct message first. Both paths
     * end in startChatUser.
     */
    private fun checkDirectMessageId(
        directMessage: DirectMessage,
        user: BlockUser
    ) {
        Single.fromCallable {
            PeldavikCore.getDataStore().getChatRoom(directMessage.targetId)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ room ->
                if (room == null)
                    findOrCreateDM(directMessage, user)
                else {
                    startChatUser(directMessage, user)
                }
            }, { t: Throwable ->
                run {
                    Timber.e(t)
                    findOrCreateDM(directMessage, user)
                }
            })
    }

    private fun findOrCreateDM(
        directMessage: DirectMessage, blockUser: BlockUser
    ) {
        getOrCreateDM.execute(
            object : DisposableObserver<DirectMessage>() {
                override fun onComplete() {
                }

                // The server's DirectMessage is not used. The original directMessage goes on, and
                // startChatUser later sets its id from the chat room it fetches.
                override fun onNext(directMessageResponse: DirectMessage) {
                    startChatUser(directMessage, blockUser)
                }

                override fun onError(t: Throwable) {
                    this@UserProfileSheetPresenter.onError(t)
                }
            }, FindOrCreateDirectMessageRequest(directMessage.targetId)
        )
    }

    private fun startChatUser(
        message: DirectMessage,
        user: BlockUser
    ) {
        // Fetches the chat room for the target user and saves it locally before the view is told.
        PeldavikApi.getInstance().chatUser(message.targetId, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ peldavikChatRoom: PeldavikChatRoom ->
                val isNotLocalRoomCreated = peldavikChatRoom.lastComment != null &&
                        peldavikChatRoom.lastComment.type == PeldavikComment.Type.SYSTEM_EVENT
                // When the last comment is a system event, the room is stored through the
                // addOrUpdateRoom extension. Otherwise the data store's own addOrUpdate is used.
                if (isNotLocalRoomCreated) {
                    PeldavikCore.getDataStore().addOrUpdateRoom(peldavikChatRoom)
                } else {
                    PeldavikCore.getDataStore().addOrUpdate(peldavikChatRoom)
                }
                // The message gets the room id before it reaches the view, and isToDirectMessage
                // is passed as false. A failure here is only logged, so the view gets no callback.
                message.id = peldavikChatRoom.id
                view?.onSuccessCheckBlockedUser(context, user, message, false)
            }, {
                Timber.e(it)
            })
    }

    private fun successGetUserProfile(data: Profile) {
        var file: File? = null
        data.iconBadged?.let {
            // The badge string becomes a URL-safe, unwrapped Base64 file name, so the same badge
            // always maps to the same cached file. For example, "abc" becomes "YWJj".
            val fileName = Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
            val avatarFile = PeldavikFileUtil.generateAvatarFilePath(context, fileName)
            if (avatarFile.exists()) {
                file = avatarFile
            } else {
                // When the file is not cached, the view hears twice. The call below sends a null
                // file at once, and the downloaded file follows later. When iconBadged is null,
                // the view gets a single call with a null file.
                PeldavikApi.getInstance().downloadChatFiles(context, it, fileName, null, true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ downloadedFile ->
                        view?.onSuccessGetUserBadge(downloadedFile, data)
                    }, {
                        Timber.e(it)
                    })
            }
        }
        view?.onSuccessGetUserBadge(file, data)
    }

    /**
     * The friend-request calls below share one pattern: run on io, deliver on main, tell the view
     * on success, route errors through onError, and track the subscription for onDestroy.
     */
    override fun onAcceptFriendRequest(friendRequestId: String) {
        compositeDisposable.add(
            FriendCore.instance.acceptFriendRequest(friendRequestId)
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe({ view?.onSuccessAcceptFriendRequest() }, { t -> onError(t) })
        )
    }

    override fun onAddFriendRequest(dgId: String) {
        compositeDisposable.add(
            FriendCore.instance.sendFriendRequest(dgId)
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe({ view?.onSuccessAddFriendRequest() }, { t -> onError(t) })
        )
    }

    /**
     * Success calls onSuccessBlockedUser. Any error is shown and also reported to the view as
     * onAlreadyBlocked.
     */
    override fun onBlockedUser(peldavikUserId: String) {
        blockedParticipants.execute(
            BlockedParticipantsObserver(context), BlockedUserParticipantsRequest(peldavikUserId)
        )
    }

    /**
     * The block check is keyed by the DM's targetId. CheckBlockedParticipantsObserver then fills
     * in the chat flags and decides whether a room lookup is needed.
     */
    override fun onCheckBlockedUser(directMessage: DirectMessage, isToDirectMessage: Boolean) {
        checkBlockedParticipants.execute(
            CheckBlockedParticipantsObserver(context, directMessage, isToDirectMessage),
            BlockedUserParticipantsRequest(directMessage.targetId)
        )
    }

    override fun onDestroy() {
        // The view is nulled first, so callbacks that arrive while the use cases are disposed do
        // nothing.
        this.view = null
        compositeDisposable.clear()
        checkBlockedParticipants.dispose()
        blockedParticipants.dispose()
        unBlockedParticipants.dispose()
        usersBlocked.dispose()
        getOrCreateDM.dispose()
        getUsersBadge.dispose()
    }

    /**
     * Runs the base error handling, then shows the message built by defaultError.
     */
    override fun onError(t: Throwable) {
        super.onError(t)
        view?.onError(defaultError(t))
    }

    override fun onGetStatusBlockUser(username: String) {
        compositeDisposable.add(
            FriendCore.instance.friendRepository.checkFriendStatusByUsername(username)
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe({
                    view?.onSuccessGetStatusBlockUser(it)
                }, {
                    onError(it)
                })
        )
    }

    override fun onGetUserBadge(peldavikUserId: String) {
        // The cached profile from the local database is shown first.
        profileDbPersistence.getProfileById(peldavikUserId)
            .subscribeOn(IoSchedulers.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe({
                successGetUserProfile(it)
            }, {
                Timber.e(it)
            })
            .addTo(compositeDisposable)
        // Fresh badge data is then fetched for this single user. GetUserBadge saves it and
        // refreshes the view again, so the view may be updated more than once per call.
        getUsersBadge.execute(GetUserBadge(), GetBadgeUsersRequest(listOf(peldavikUserId)))
    }

    override fun onGetUserBlockedList() {
        // Once userPage is -1, this call does nothing, which ends the paging chain.
        if (userPage != -1) {
            usersBlocked.execute(
                GetUsersBlockedObserver(),
                mutableMapOf<String, String>().apply { this["page"] = "$userPage" }
            )
        }
    }

    override fun onIgnoreFriendRequest(friendRequestId: String) {
        compositeDisposable.add(
            FriendCore.instance.ignoreFriendRequest(friendRequestId)
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe({ view?.onSuccessIgnoreFriendRequest() }, { t -> onError(t) })
        )
    }

    override fun onUnBlockedUser(peldavikUserId: String) {
        unBlockedParticipants.execute(
            object : DisposableObserver<Boolean>() {
                override fun onComplete() {
                }

                override fun onNext(t: Boolean) {
                    view?.onSuccessUnBlockedUser()
                }

                override fun onError(t: Throwable) {
                    this@UserProfileSheetPresenter.onError(t)
                }
            }, UnBlockedUserParticipantsRequest(peldavikUserId)
        )
    }

    inner class BlockedParticipantsObserver(val context: Context) :
        DisposableObserver<Boolean>() {
        override fun onComplete() {
        }

        override fun onError(t: Throwable) {
            // Besides the general error report, the view is told the user is already blocked.
            this@UserProfileSheetPresenter.onError(t)
            view?.onAlreadyBlocked(context)
        }

        override fun onNext(t: Boolean) {
            view?.onSuccessBlockedUser(context)
        }
    }

    inner class CheckBlockedParticipantsObserver(
        val context: Context, val directMessage: DirectMessage,
        private val isToDirectMessage: Boolean
    ) : DisposableObserver<BlockUser>() {
        override fun onComplete() {
        }

        override fun onError(t: Throwable) {
            this@UserProfileSheetPresenter.onError(t)
        }

        override fun onNext(t: BlockUser) {
            // allowChat copies the server's isAllowedChat flag. blocking is true only when the
            // current user is the one doing the blocking.
            directMessage.allowChat = t.isAllowedChat
            directMessage.blocking =
                t.blockerId == UserData.getInstance().peldavikUserId

            // The view is told directly when the caller asked for a direct message, or when the
            // current user is the blocked party. Otherwise checkDirectMessageId resolves the room
            // first and reports with isToDirectMessage false.
            if (isToDirectMessage || t.blockedId == UserData.getInstance().peldavikUserId)
                view?.onSuccessCheckBlockedUser(context, t, directMessage, isToDirectMessage)
            else
                checkDirectMessageId(directMessage, t)
        }
    }

    inner class GetUsersBlockedObserver : DisposableObserver<List<User>>() {
        override fun onComplete() {
        }

        override fun onError(t: Throwable) {
            this@UserProfileSheetPresenter.onError(t)
        }

        override fun onNext(t: List<User>) {
            // Keeps requesting the next page until an empty page arrives
            if (t.isEmpty()) userPage = -1 else userPage+=1
            // The next page is requested before this page is shown. For example, if pages 1 and 2
            // hold users and page 3 is empty, userPage goes 2, 3, then -1. The view receives three
            // lists, the last one empty, and no fourth request is sent.
            onGetUserBlockedList()
            view?.onSuccessGetBlockedList(t.toMutableList())
        }
    }

    inner class GetUserBadge : DisposableObserver<List<Profile>>() {
        override fun onComplete() {
        }

        override fun onError(t: Throwable) {
            this@UserProfileSheetPresenter.onError(t)
        }

        override fun onNext(t: List<Profile>) {
            // An empty response changes nothing. Only the first profile is used, matching the
            // single id in the request.
            if (t.isNotEmpty()) {
                profileDbPersistence.addOrUpdateProfile(t[0])
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe({
                        Timber.d("Success get user badge")
                    }, {
                        this@UserProfileSheetPresenter.onError(it)
                    })
                    .addTo(compositeDisposable)
                // The view is refreshed without waiting for the database save to finish. A save
                // error goes to onError, but this update still happens.
                successGetUserProfile(t[0])
            }
        }
    }
}
