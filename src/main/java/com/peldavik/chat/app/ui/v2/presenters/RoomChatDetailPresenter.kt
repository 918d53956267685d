/*
 * Runs a chat room's detail screen. It loads the room from the API or the local database, copies
 * API results and notification changes into local storage, and handles leaving, deleting and
 * reporting a room. Use cases report back through DisposableObserver callbacks. Direct database
 * streams run on the io scheduler, deliver on the main thread and are held in compositeDisposable.
 * Results go to the nullable view and failures go to the inherited onError. onDestroy ends all of
 * this work.
 */
package com.peldavik.chat.app.ui.v2.presenters

import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.toEntity
import com.peldavik.chat.app.ui.presenters.BasePresenter
import com.peldavik.chat.app.ui.presenters.helper.userlevel.RoomChatAccessManagerImpl
import com.peldavik.chat.app.ui.v2.views.RoomChatDetailView
import com.peldavik.chat.data.payload.api.report.ReportRoomRequest
import com.peldavik.chat.data.payload.api.room.UpdateStatusNotificationRoomRequest
import com.peldavik.chat.data.payload.db.entities.ChatRoom
import com.peldavik.chat.data.persistences.repositories.RoomV2RepositoryImpl
import com.peldavik.chat.domain.usecase.report.room.ReportRoomUseCase
import com.peldavik.chat.usecase.GetRoom
import com.peldavik.chat.usecase.LeaveRoom
import com.peldavik.chat.usecase.StatusNotificationRoom

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class RoomChatDetailPresenter(private val view: RoomChatDetailView.View?) : BasePresenter(),
        RoomChatDetailView.Presenter {

    @Inject lateinit var compositeDisposable: CompositeDisposable
    @Inject @Named("APIGetRoom") lateinit var getRoomApi: GetRoom
    @Inject @Named("DBGetRoom") lateinit var getRoomDb: GetRoom
    @Inject lateinit var leaveRoom: LeaveRoom
    @Inject lateinit var reportRoom: ReportRoomUseCase
    @Inject lateinit var roomAccessManager: RoomChatAccessManagerImpl
    @Inject lateinit var roomDb: RoomV2RepositoryImpl
    @Inject lateinit var roomDbPersistence: RoomDbPersistence
    @Inject lateinit var statusNotificationRoom: StatusNotificationRoom
    @Inject lateinit var userData: UserData

    init {
        // Fills every lateinit field; reading one before this line runs throws
        // UninitializedPropertyAccessException.
        AppComponent.getComponent().inject(this)
    }

    /**
     * Writes only the mute flag of a room. Only the id and the last argument carry caller data.
     * roomId.toLong() throws NumberFormatException on a non-numeric id.
     */
    private fun saveMuteMode(roomId: String, mute: Boolean) {
        val muteStatusRoom = ChatRoom(
                roomId.toLong(),
                "",
                0L,
                "",
                "",
                "",
                "",
                "",
                false,
                false,
                "",
                0,
                0,
                0,
                0,
                mute)
        // The outcome is only logged, so a failed mute write never reaches the view or onError.
        compositeDisposable.add(roomDbPersistence.updateRoom(muteStatusRoom,
                roomId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { Timber.d(it.toString())
                },
                {

                    Timber.e(it)

                }
        ))
    }

    override fun onDeleteRoom(roomId: String) {
        // The view hears of success only through doOnComplete, so it is told only if the delete
        // completes without error.
        compositeDisposable.add(roomDbPersistence.deleteRoom(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {

                    view?.onSuccessLeaveRoom(roomId)
                }
                .subscribe({

                }, {

                    onError(it)
                }))
    }

    override fun onDestroy() {
        // Disposing cancels every collected stream. RxJava disposes anything added to a composite
        // after it is disposed, so late callbacks cannot start new database work.
        if(!compositeDisposable.isDisposed) compositeDisposable.dispose()
        getRoomApi.dispose()
        getRoomDb.dispose()
        leaveRoom.dispose()
        statusNotificationRoom.dispose()
        reportRoom.dispose()
    }

    override fun onGetRoomDetail(id: String, isOffline: Boolean) {

        // With isOffline false the API is used, and the observer also saves the result to the
        // database. With true the database is read and nothing is written back.
        if (!isOffline) {
            getRoomApi.execute(GetRoomObserver(isOffline), id)
        } else {
            getRoomDb.execute(GetRoomObserver(isOffline), id)
        }
    }

    override fun onReportRoom(roomId: Long, message: String) {

        // Sends an empty list in the second field, so only the room id and message are reported.
        val data = ReportRoomRequest(roomId, ArrayList(), message)

        reportRoom.execute(object : DisposableObserver<Boolean>() {

            override fun onNext(t: Boolean) {

                view?.onSuccessReportRoom()

            }

            override fun onError(e: Throwable) {

                this@RoomChatDetailPresenter.onError(e)
            }

            override fun onComplete() {

            }

        }, data)
    }

    override fun setNotificationChatRoom(roomId: String, status: String) {

        // Runs the remote change first; local storage is updated only after the server call emits.
        statusNotificationRoom.execute(object : DisposableObserver<Boolean>() {

            override fun onNext(t: Boolean) {

                view?.onSuccessSetNotificationChatRoom(status)

                // The room is marked muted only when status is exactly "mute". For example, "mute"
                // gives true and any other value gives false.
                saveMuteMode(roomId, status == "mute")

                // A second local write stores the raw status string. It runs alongside the mute
                // flag write, in no fixed order.
                compositeDisposable.add(roomDb.updateStatusNotificationRoom(roomId.toLong(), status)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({

                        }, {

                            Timber.e("Error : " + it)
                        }))
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {

                this@RoomChatDetailPresenter.onError(e)
            }
        }, roomId, UpdateStatusNotificationRoomRequest(status))
    }

    override fun getRoomAccess(): RoomChatAccessManagerImpl = roomAccessManager

    override fun onGetUserData() = userData

    override fun onLeaveRoom(id: String) {
        leaveRoom.execute(object : DisposableObserver<Boolean>() {

            override fun onComplete() {

            }

            override fun onNext(t: Boolean) {

                // A false result counts as a failure and is raised as a Throwable, so nothing is
                // removed locally.
                if (t) {

                    // Remove the left room from the local db as well
                    val removeObserver = roomDbPersistence.deleteRoom(id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())

                    // When the local delete completes, onDeleteRoom runs its own deleteRoom for
                    // the same id and then notifies the view through onSuccessLeaveRoom.
                    compositeDisposable.add(removeObserver.doOnComplete {
                        onDeleteRoom(id)
                    }.subscribe({

                    }, {

                        onError(it)
                    }))

                } else {

                    this@RoomChatDetailPresenter.onError(Throwable("Error on leave room"))
                }
            }

            override fun onError(e: Throwable) {

                this@RoomChatDetailPresenter.onError(e)
            }

            override fun onStart() {

            }
        }, id)
    }

    /**
     * Built with the source flag so that it can tell API results, which are cached, from database
     * results, which are not.
     */
    inner class GetRoomObserver(private val offline: Boolean) : DisposableObserver<com.peldavik.chat.domain.ChatRoom>() {

        override fun onNext(t: com.peldavik.chat.domain.ChatRoom) {

            if (!offline) {

                // Converts the domain room with toEntity and stores it under its id as a string.
                // The write is started but not awaited.
                compositeDisposable.add(roomDbPersistence.updateRoom(t.toEntity(), t.id.toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({

                        }, {

                            this@RoomChatDetailPresenter.onError(it)
                        }))
            }

            // Runs right after the write is started, so the view may show the room before the
            // database holds it.
            view?.onSuccessGetRoomDetail(t)

        }

        override fun onError(t: Throwable) {

            this@RoomChatDetailPresenter.onError(t)
        }

        override fun onComplete() {

        }


    }
}
