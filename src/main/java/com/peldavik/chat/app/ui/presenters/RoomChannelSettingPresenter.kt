/*
 * Manages a room's channel list and channel deletion for a settings screen, using a database
 * source and a paged API source. onGetChannels reads the database first and then requests the next
 * API page. Each API page is written into the local store, and results from both sources are shown
 * sorted by name, followed by a ChannelRefreshed event. channelPage holds the last page requested
 * and becomes -1 after an empty page, which stops API calls until a reset. A delete goes to the
 * API, and on success or a 404 the channel is also removed locally and ChannelDeletedEvent is
 * posted.
 */
package com.peldavik.chat.app.ui.presenters

import android.annotation.SuppressLint
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.events.ChannelDeletedEvent
import com.peldavik.chat.app.infrastructures.events.ChannelRefreshed
import com.peldavik.chat.app.infrastructures.events.SubscribeChannels
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelDbPersistence
import com.peldavik.chat.app.misc.toEntity
import com.peldavik.chat.app.ui.views.RoomChannelSettingView
import com.peldavik.chat.data.payload.api.channel.GetChannelsRequest
import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.usecase.room.group.channel.DeleteRoomChannelUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelsUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

class RoomChannelSettingPresenter(
    private var view: RoomChannelSettingView.View?
): BasePresenter(), RoomChannelSettingView.Presenter {

    @Inject
    lateinit var compositeDisposable: CompositeDisposable
    @Inject
    @Named("APIGetChannels")
    lateinit var getChannelsAPI: GetRoomChannelsUseCase
    @Inject
    @Named("DBGetChannels")
    lateinit var getChannelsDB: GetRoomChannelsUseCase
    @Inject
    @Named("APIDeleteChannel")
    lateinit var deleteChannel: DeleteRoomChannelUseCase
    @Inject
    lateinit var channelDbPersistence: ChannelDbPersistence
    @Inject
    @Named("DBChannelRepository")
    lateinit var channelDbRepository: ChannelRepository

    /**
     * Last API page requested: 0 before any request, -1 once an empty page has come back.
     */
    private var channelPage = 0

    init {
        AppComponent.getComponent().inject(this)
    }

    override fun onDeleteChannel(roomId: String, channelId: String) {
        // Both ids must be numeric strings, because toLong throws on anything else.
        val channel = Channel(
            id = channelId.toLong(),
            channelRoomId = roomId.toLong()
        )
        deleteChannel.execute(DeleteChannelObserver(roomId, channelId) as DisposableObserver<Boolean>, channel)
    }

    override fun onDestroy() {
        view = null
        deleteChannel.dispose()
        getChannelsAPI.dispose()
        getChannelsDB.dispose()
        // Disposing the composite cancels local deletes still running, and any delete added
        // afterwards is disposed at once.
        compositeDisposable.dispose()
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        view?.onError(defaultError(t))
    }

    override fun onGetChannels(roomId: String, reset: Boolean) {
        val getChannelsRequest = GetChannelsRequest(
            roomId = roomId,
            request = LinkedHashMap()
        )

        // The database observer gets the caller's reset flag, while the API observer always gets
        // false, so only the database result can tell the view to replace its list.
        getChannelsDB.execute(GetChannelsObserver("db", reset) as DisposableObserver<List<Channel>>, getChannelsRequest)
        // Example: with reset true and channelPage at -1, the page goes to 0 and getChannelApi
        // then asks for page 1. Without reset, after pages 1 and 2 it asks for page 3.
        if (reset) {
            channelPage = 0
        }
        getChannelApi(roomId)
    }

    private fun getChannelApi(roomId: String) {
        val getChannelsRequest = GetChannelsRequest(
            roomId = roomId,
            request = LinkedHashMap()
        )

        // A page of -1 means the last page was already reached
        if (channelPage != -1) {
            // The page is increased before the request, so the first call after a reset asks for
            // page 1; it is sent as a string under "page".
            channelPage++
            getChannelsRequest.request["page"] = channelPage.toString()
            getChannelsAPI.execute(GetChannelsObserver("api", false) as DisposableObserver<List<Channel>>, getChannelsRequest)
        }
    }

    inner class DeleteChannelObserver(
        private val roomId: String,
        private val channelId: String
    ): DisposableObserver<Any>() {

        private fun onDelete() {
            compositeDisposable.add(
                channelDbPersistence.deleteChannel(roomId, channelId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        // This runs on the main thread once the local delete completes, before the
                        // subscribe success callback.
                        EventBus.getDefault().post(ChannelDeletedEvent(channelId.toLong()))
                        view?.onSuccessDeleteChannel(channelId)
                    }
                    .subscribe({
                        Timber.d("Success delete channel")
                    }, { throwable ->
                        Timber.e(throwable)
                    })
            )
        }

        override fun onNext(value: Any) {
            onNext(value as Boolean)
        }

        override fun onError(e: Throwable) {
            // A 404 is treated as the channel already gone on the server, so the local copy is
            // still removed, and the error is then reported to the view as well.
            if (e is HttpException && e.code() == 404) {
                onDelete()
            }

            this@RoomChannelSettingPresenter.onError(e)
        }

        override fun onComplete() {
        }

        fun onNext(t: Boolean) {
            // Any emitted value, true or false, starts the local delete.
            onDelete()
        }
    }

    inner class GetChannelsObserver(
        private val type: String,
        private val reset: Boolean
    ): DisposableObserver<Any>() {

        override fun onNext(value: Any) {
            onNext(value as List<Channel>)
        }

        override fun onError(e: Throwable) {
            // Load failures go straight to the view and skip the base presenter's onError.
            view?.onError(defaultError(e))
        }

        override fun onComplete() {
        }

        @SuppressLint("CheckResult")
        fun onNext(t: List<Channel>) {
            // Only API results are saved and can end paging; database results go straight to
            // display.
            if (type == "api") {
                if (t.isEmpty()) {
                    // An empty page stops getChannelApi from asking for more, and the empty list
                    // is still passed to the view.
                    channelPage = -1
                }

                for (data in t) {
                    // Each channel is saved in its own subscription on the io scheduler, and each
                    // successful write posts one SubscribeChannels event.
                    channelDbPersistence.updateChannel(
                        roomId = data.channelRoomId.toString(),
                        channelId = data.id.toString(),
                        payload = data.toEntity()
                    ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            EventBus.getDefault().post(SubscribeChannels())
                        }, { t ->
                            Timber.e(t)
                        })
                }
            }

            // The page is shown without waiting for the writes above, since they run
            // asynchronously.
            onSuccess(t)
            EventBus.getDefault().post(ChannelRefreshed())
        }

        private fun onSuccess(data: List<Channel>) {
            // Both sources are sorted by name here, and the view gets a new sorted list.
            view?.onSuccessGetChannels(data.sortedBy { it.name }, reset)
        }
    }
}
