/*
 * Presents the user's chat room list. onGetMyChatRooms and onFindMyRooms both deliver paged lists
 * to the view through GetRoomsObserver. Pinning and unpinning call the server and then write the
 * pin state to the local room database. Only after that write completes does the list reload and
 * the view get told. Subscriptions made here go into one CompositeDisposable that onDestroy
 * clears. Errors pass through onError, which also shows them on the view.
 */
package com.peldavik.chat.app.ui.v2.presenters

import android.content.Context
import androidx.paging.PagedList
import io.reactivex.schedulers.Schedulers as IoSchedulers
import com.google.gson.Gson
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence
import com.peldavik.chat.app.ui.presenters.BasePresenter
import com.peldavik.chat.app.ui.v2.views.ChatRoomsV2
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.usecase.room.group.room.PinnedRoomUseCase
import com.peldavik.chat.domain.usecase.room.group.room.UnPinnedRoomUseCase
import com.peldavik.chat.usecase.FindMyRooms
import com.peldavik.chat.usecase.GetMyRooms
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import javax.inject.Inject
import javax.inject.Named

class ChatRoomsV2Presenter(
    private var view: ChatRoomsV2.View?
) : BasePresenter(), ChatRoomsV2.Presenter {

    @Inject
    lateinit var gson: Gson

    @Inject
    @Named("APIPinnedRooms")
    lateinit var pinnedRoomApi: PinnedRoomUseCase

    @Inject
    @Named("APIUnPinnedRooms")
    lateinit var unPinnedRoomApi: UnPinnedRoomUseCase

    @Inject
    @Named("APIGetMyRooms")
    lateinit var getMyRoomsUseCase: GetMyRooms

    @Inject
    lateinit var findMyRoomsUseCase: FindMyRooms

    @Inject
    lateinit var roomDbPersistence: RoomDbPersistence

    @Inject
    lateinit var context: Context

    private val disposables = CompositeDisposable()

    /**
     * It returns its argument, so an observer can be registered and handed to a use case in one
     * expression.
     */
    private fun <T : Disposable> track(d: T): T {
        disposables.add(d)
        return d
    }

    init {
        AppComponent.getComponent().inject(this)
    }

    /**
     * clear disposes the tracked subscriptions but leaves the container usable.
     */
    override fun onDestroy() {
        getMyRoomsUseCase.dispose()
        findMyRoomsUseCase.dispose()
        disposables.clear()
        view = null
    }

    /**
     * Any failure in this presenter, including the local pin writes, reaches the view as
     * defaultError's result.
     */
    override fun onError(t: Throwable) {
        super.onError(t)
        view?.onError(defaultError(t))
    }

    override fun onFindMyRooms(query: String) {
        findMyRoomsUseCase.execute(GetRoomsObserver(), query)
    }

    override fun onGetGson(): Gson {
        return gson
    }

    override fun onGetMyChatRooms(invalidateDataSource: Boolean) {
        getMyRoomsUseCase.executeV2(GetRoomsObserver(), invalidateDataSource)
    }

    override fun pinnedRoom(roomId: String) {
        pinnedRoomApi.execute(track(object : DisposableObserver<List<ChatRoom>>(){
            override fun onNext(t: List<ChatRoom>) {
                // roomId must parse as a number for toLong. The matching room's pinnedAt is what
                // gets stored, and if no room matches, the pin is written with a null time.
                updateLocalPinnedRoom(roomId, t?.find {
                    it.id == roomId.toLong()
                },
                true
                )
            }

            override fun onStart() {}

            override fun onComplete() {}

            override fun onError(e: Throwable) {
                this@ChatRoomsV2Presenter.onError(e)
            }
        }), roomId)
    }

    override fun unPinnedRoom(roomId: String) {
        unPinnedRoomApi.execute(track(object : DisposableObserver<List<ChatRoom>>(){
            override fun onNext(t: List<ChatRoom>) {
                // This is the same lookup as for pinning, but the found room goes unused, because
                // the unpin write needs only roomId.
                updateLocalPinnedRoom(roomId, t?.find {
                    it.id == roomId.toLong()
                },
                    false
                )
            }

            override fun onStart() {}

            override fun onComplete() {}

            override fun onError(e: Throwable) {
                this@ChatRoomsV2Presenter.onError(e)
            }
        }), roomId)
    }

    inner class GetRoomsObserver : DisposableObserver<PagedList<ChatRoom>>() {
        override fun onNext(t: PagedList<ChatRoom>) {
            view?.onSuccessGetChatRooms(t)
        }

        override fun onComplete() {}

        override fun onError(e: Throwable) {
            this@ChatRoomsV2Presenter.onError(e)
        }
    }

    /**
     * doOnComplete runs on the main thread once the database write finishes. It reloads the list
     * without invalidating the data source and then reports isPin to the view. A failed write
     * skips both and goes to onError.
     */
    private fun updateLocalPinnedRoom(roomId: String, chatRoom: ChatRoom?, isPin: Boolean) {
        disposables.add(if (!isPin) {
            roomDbPersistence.unPinnedRoom(roomId)
        } else {
            roomDbPersistence.pinnedRoom(roomId, chatRoom?.pinnedAt)
        }
            .subscribeOn(IoSchedulers.io())
            .observeOn(MainScheduler.mainThread())
            .doOnComplete {
                onGetMyChatRooms(false)
                view?.onSuccessPinnedRoom(isPin)
            }
            .subscribe({

            }, {
                onError(it)
            }))
    }
}
