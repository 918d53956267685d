/*
 * Presents the user's one-to-one chat rooms and keeps their partners' online presence updated. A
 * load first reads up to 100 cached rooms, keeps non-group rooms that have a last comment, and
 * converts and sorts them. A search shows that filtered cached list directly. A normal load then
 * fetches a page of single rooms from the API, stores each one locally and merges the page into
 * the list before showing it. Every shown list restarts a timer-driven presence poll for its
 * target ids; onDestroy and getUserPresences lock the same monitor, so the timer is not swapped
 * while it is being cancelled.
 */
package com.peldavik.chat.app.ui.presenters

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.events.RoomModerationEvent
import com.peldavik.chat.app.infrastructures.events.SearchEvent
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.addOrUpdateDM
import com.peldavik.chat.app.misc.addOrUpdateRoom
import com.peldavik.chat.app.misc.registerGracefully
import com.peldavik.chat.app.misc.unregisterGracefully
import com.peldavik.chat.app.ui.views.DirectMessageListView
import com.peldavik.chat.data.persistences.mappers.DirectMessageDataMapper
import com.peldavik.chat.domain.DirectMessage
import com.peldavik.chat.domain.ExtraPayload
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import javax.inject.Named
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The view is held in a mutable field so that onDestroy can null it; every view call goes through
 * a safe call.
 */
class DirectMessageListPresenter(view: DirectMessageListView.View?) : BasePresenter(), DirectMessageListView.Presenter {
    @Inject
    lateinit var mapper: DirectMessageDataMapper
    @Inject
    lateinit var context: Context
    @Inject
    @Named("SharedGson")
    lateinit var gson: Gson
    @Inject
    lateinit var userData: UserData

    var view: DirectMessageListView.View? = view
    var isSearching = false
    var onLastPage = false
    /**
     * Starts at 1 and is only ever incremented, by load-more requests.
     */
    private var page = 1
    /**
     * Replaced rather than reused after each cancel, because a cancelled java.util.Timer cannot
     * schedule new tasks.
     */
    private var refreshDelayer = Timer()

    init {
        // Injection runs before EventBus registration, so the injected fields are set before any
        // event handler can use them.
        AppComponent.getComponent().inject(this)
        EventBus.getDefault().registerGracefully(this)
    }

    override fun onLoadDirectMessageList(params: Map<String, String>, loadMore: Boolean) {
        // The search branch depends only on the presence of the "search" key; onDoSearch omits the
        // key when the query is empty, which gives a plain load.
        val isSearch = params.containsKey("search")
        Observable.from(PeldavikCore.getDataStore().getChatRooms(100))
                .filter { it.lastComment != null && !it.isGroup }
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    if (!isSearch) {
                        mapper.convertPeldavikRoomListFromSDK(it)
                                .sortedByDescending { it.lastCommentAt }
                    } else {
                        val key = params["search"]
                        mapper.convertPeldavikRoomListFromSDK(it).filter { it.targetName.contains(key.toString(), true) }
                                .sortedByDescending { it.lastCommentAt }
                    }
                }
                .subscribe({
                    // Example: with page 1 and loadMore true, page becomes 2 and API page 2 is
                    // fetched. A load that is not load-more, or any load after the last page was
                    // seen, fetches page 1 again without resetting page.
                    if (!isSearch) {
                        if (!onLastPage && loadMore) {
                            page++
                            getDirectMessagesFromNetwork(it.toMutableList(), page)
                        } else {
                            getDirectMessagesFromNetwork(it.toMutableList(), 1)
                        }
                    } else {
                        // Search results come only from the cached rooms; the network is not
                        // queried.
                        onSuccess(it, isSearch)
                    }

                }, this::onError)
    }

    private fun getDirectMessagesFromNetwork(dmList: MutableList<DirectMessage>, pageNumber: Int) {
        PeldavikApi.getInstance().getAllChatRooms(true, false, false, PeldavikChatRoom.RoomType.SINGLE, pageNumber, 100)
                .flatMap {
                    Observable.from(it)
                }
                .doOnNext {
                    if (it.lastComment.type == PeldavikComment.Type.SYSTEM_EVENT) {
                        PeldavikCore.getDataStore().addOrUpdateRoom(it)
                    } else {
                        PeldavikCore.getDataStore().addOrUpdate(it)
                    }
                }
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    mapper.convertPeldavikRoomListFromSDK(it).sortedByDescending { it.lastCommentAt }
                }
                .subscribe({
                    if (it.isNotEmpty()) {
                        dmList.addOrUpdateDM(it, true)
                        onSuccess(dmList, true)
                    } else {
                        // An empty page stops later load-more requests from incrementing page, but
                        // the cached list is still shown.
                        onLastPage = true
                        onSuccess(dmList, true)
                    }

                }, {
                    // On failure the already-loaded cached list is still shown before the error is
                    // reported.
                    onSuccess(dmList, true)
                    onError(it)
                })
    }

    override fun onDestroy() {
        // Uses the same monitor as the @Synchronized getUserPresences, so a reschedule cannot
        // interleave with this cancel.
        synchronized(this) {
            this.view = null
            refreshDelayer.cancel()
        }
        EventBus.getDefault().unregisterGracefully(this)
    }

    @Subscribe
    fun onDoSearch(event: SearchEvent) {
        // Only events for position 1 trigger a load here.
        if (event.position == 1) {
            val key = event.query
            val params = LinkedHashMap<String, String>()

            if (!TextUtils.isEmpty(key)) {
                params.put("search", key)
            }
            onLoadDirectMessageList(params)
            this.isSearching = true
        }
    }

    @Subscribe
    fun onStopSearch(event: SearchEvent) {
        // Both this handler and onDoSearch receive every SearchEvent; this one reacts only to an
        // empty query.
        if (event.query == "") {
            this.isSearching = false
        }
    }

    // Polls the presences of the given users every 15 seconds, in chunks of 10 ids
    @Synchronized
    private fun getUserPresences(userIds: List<String>) {
        // When the task reruns after onDestroy, view is null, so the self-rescheduling loop ends
        // here.
        if (view == null) return
        // Cancelling first leaves at most one pending poll, even when onSuccess restarts polling
        // with a new id list.
        refreshDelayer.cancel()
        refreshDelayer = Timer()
        refreshDelayer.schedule(object : TimerTask() {
            override fun run() {
                userIds.chunked(10).forEach { userIdChunk ->
                    PeldavikApi.getInstance().getUserPresence(userIdChunk)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                view?.onUpdateUserPresences(it)
                            }, {
                                onError(it)
                            })
                }
                // The task is one-shot, so it schedules the next round itself. Example: 25 ids
                // give request chunks of 10, 10 and 5 every 15 seconds.
                getUserPresences(userIds)
            }
        }, 15000)
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        this.view?.onError(defaultError(t))
    }

    override fun onHandlingIncomingMessage(event: PeldavikCommentReceivedEvent) {
        if (event.peldavikComment.type == PeldavikComment.Type.SYSTEM_EVENT) onHandleRoomModerationDirectMessage(event.peldavikComment)
    }

    private fun onHandleRoomModerationDirectMessage(comment: PeldavikComment) {
        val extraPayload = gson.fromJson(comment.extraPayload, ExtraPayload::class.java)
        // Both conditions must hold: the moderated user's id must equal the signed-in user's
        // email, and the system message must be "block_user". Safe calls make a missing payload
        // fail the check.
        if (userData.email == extraPayload?.payload?.objectUsername?.id && comment.message == "block_user") {
            EventBus.getDefault().post(RoomModerationEvent(comment.roomId.toString(), "block_user"))
        }
    }

    private fun onSuccess(list: List<DirectMessage>, isSearch: Boolean) {
        val userIds = mutableListOf<String>()
        list.forEach {
            userIds.add(it.targetId)
        }
        // The poll is restarted before the view is updated, so presences follow the ids of the
        // list just shown.
        getUserPresences(userIds)
        view?.onSuccessLoadDirectMessageList(list, isSearch)
    }
}
