/*
 * Builds the list of one-to-one chat rooms for a view. It first reads up to 100 cached rooms that
 * are not groups and have a last comment, then maps them to DirectMessage. With a "search"
 * parameter, the cache is filtered by target name and shown without any network call. Otherwise a
 * page of single rooms is fetched, stored in the data store, merged into the cached list and
 * shown. page and onLastPage carry paging state across calls, and onSuccess sorts and
 * de-duplicates every list before it reaches the view.
 */
package com.peldavik.chat.app.ui.v2.presenters

import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.misc.addOrUpdateDM
import com.peldavik.chat.app.misc.addOrUpdateRoom
import com.peldavik.chat.app.ui.presenters.BasePresenter
import com.peldavik.chat.app.ui.v2.views.PersonalChat
import com.peldavik.chat.data.persistences.mappers.DirectMessageDataMapper
import com.peldavik.chat.domain.DirectMessage
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import app.format.toFilterRegex
import app.format.toSearchRegex
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers as IoSchedulers
import rx.Observable
import javax.inject.Inject

class PersonalChatV2Presenter constructor(private val view: PersonalChat.View?) : BasePresenter(),
  PersonalChat.Presenter {

  /**
   * Set when a network page comes back empty; while it is true, every non-search load restarts at
   * page 1.
   */
  var onLastPage: Boolean = false

  @Inject
  lateinit var mapper: DirectMessageDataMapper


  /**
   * The last network page requested; it is 0 before the first load.
   */
  private var page = 0

  init {
    AppComponent.getComponent().inject(this)
  }

  override fun onDestroy() {
  }

  override fun onLoadPersonalChatRooms(params: Map<String, String>, loadMore: Boolean) {
    val isSearch = params.containsKey("search")
    Observable.from(PeldavikCore.getDataStore().getChatRooms(100))
      .filter { it.lastComment != null && !it.isGroup }
      .toList()
      .subscribeOn(IoSchedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .map {
        if (!isSearch) {
          return@map mapper.convertPeldavikRoomListFromSDK(it)
        } else {
          // The search term is wrapped in a group before it becomes a filter regex;
          // containsMatchIn accepts a match anywhere in the target name.
          val search = "(${params["search"].toSearchRegex()})".toFilterRegex()
          return@map mapper.convertPeldavikRoomListFromSDK(it).filter { item ->
            search.containsMatchIn(item.targetName)
          }
        }
      }
      .subscribe({
        if (!isSearch) {
          // A first load, or a load after the last page, shows the cache at once and then
          // refreshes page 1 from the network, from which later loads count. Otherwise the next
          // page is fetched.
          if (onLastPage || !loadMore) {

            if (it.isNotEmpty()) {
              onSuccess(it, isSearch)
            }
            page = 1
            getDirectMessagesFromNetwork(it.toMutableList(), page, isSearch)
          } else {
            page++
            getDirectMessagesFromNetwork(it.toMutableList(), page, isSearch)
          }
        } else {
          onSuccess(it, isSearch)
        }
      }, {
        onError(it)
      })
  }

  override fun onError(t: Throwable) {
    super.onError(t)
    // Besides the base handling, the view receives the error mapped through defaultError.
    view?.onError(defaultError(t))
  }

  private fun getDirectMessagesFromNetwork(
    listMessage: MutableList<DirectMessage>,
    pageNumber: Int,
    isSearch: Boolean
  ) {
    // Asks for page pageNumber of SINGLE rooms, 100 per page, the same count as the local read.
    PeldavikApi.getInstance().getAllChatRooms(true, false, false, PeldavikChatRoom.RoomType.SINGLE, pageNumber, 100)
      .flatMap {
        Observable.from(it)
      }
      .doOnNext { room ->
        if (room.lastComment.type == PeldavikComment.Type.SYSTEM_EVENT) {
          PeldavikCore.getDataStore()
            .addOrUpdateRoom(room)
        } else {
          PeldavikCore.getDataStore().addOrUpdate(room)
        }
      }
      .toList()
      .subscribeOn(IoSchedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .map {
        return@map mapper.convertPeldavikRoomListFromSDK(it)
      }
      .subscribe({
        if (it.isNotEmpty()) {
          // The network rooms are merged into the cached list, which is mutated in place and then
          // sent to the view.
          listMessage.addOrUpdateDM(it, true)
          onSuccess(listMessage, isSearch)
        }
        else {
          // After an empty page, the next loadMore goes back to page 1, as a first load does.
          onLastPage = true
          onSuccess(listMessage, isSearch)
        }
      }, {
        // On failure the view still receives the cached list before the error is reported.
        onSuccess(listMessage, isSearch)
        onError(it)
      })
  }

  private fun onSuccess(list: List<DirectMessage>, isSearch: Boolean) {
    // Sorting comes before distinctBy, which keeps the first occurrence, so each targetId keeps
    // its newest entry. For example, two entries for one target with lastCommentAt 5 and 9 leave
    // only the one with 9.
    view?.onSuccesLoadPersonalChatRooms(
      list.sortedByDescending { item ->
        item.lastCommentAt
      }.distinctBy {
        it.targetId
      },
      isSearch
    )
  }
}
