/*
 * Loads a chat room's participants for a view one page at a time, filtered by a username query,
 * and checks the friend-request status of a user. onLoadRoomParticipant sends the current page and
 * query through the use case. Each reply either moves the page forward or marks the end with -1,
 * then goes to the view. memberPage, isLoading and latestRequest are shared by successive calls
 * and the observer callbacks. onDestroy disposes the use case and clears the friend-status
 * subscriptions.
 */
package com.peldavik.chat.app.ui.v2.presenters

import android.content.Context
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.ui.presenters.BasePresenter
import com.peldavik.chat.app.ui.v2.views.MembersView
import com.peldavik.chat.data.payload.api.participant.GetRoomParticipantsRequest
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.Participant
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsUseCase
import com.peldavik.friend.FriendCore
import app.format.addTo
import io.reactivex.schedulers.Schedulers as IoSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import javax.inject.Named

class MembersPresenter constructor(private val view: MembersView.View?) : BasePresenter(),
  MembersView.Presenter {

  // -1 marks that every page has been loaded
  private var memberPage = 1
  var isLoading = false
  /**
   * Numbers each request; a response changes state only if its id still equals this value.
   */
  private var latestRequest = 0

  @Named("APIGetRoomParticipants")
  @Inject
  lateinit var getRoomParticipants: GetRoomParticipantsUseCase

  @Inject
  lateinit var context: Context

  @Inject
  lateinit var userData: UserData

  @Inject
  lateinit var compositeDisposable: CompositeDisposable

  init {
    // Must run before any lateinit field below is read.
    AppComponent.getComponent().inject(this)
  }

  override fun onLoadRoomParticipant(chatRoomId: String, query: String, reset: Boolean) {
    if (reset) memberPage = 1
    if (memberPage == -1) return
    // A call made while a request is in flight is ignored unless reset is set; the older response is then discarded.
    if (isLoading && !reset) return
    isLoading = true
    // For example, a reset call made while request 3 is in flight makes this 4, so request 3's
    // callbacks return early.
    val requestId = ++latestRequest
    val rules = mutableMapOf<String, String>()
      .apply {
        this["page"] = "$memberPage"
        this["username"] = query
      }
    val run = GetRoomParticipantsRequest(chatRoomId, rules)

    getRoomParticipants.execute(object : DisposableObserver<DataCollection<List<Participant>>>() {
      override fun onStart() {
      }

      override fun onComplete() {}

      override fun onError(e: Throwable) {
        // A stale error is dropped and leaves isLoading set for the newer request.
        if (requestId != latestRequest) return
        isLoading = false
        this@MembersPresenter.onError(e)
      }

      override fun onNext(data: DataCollection<List<Participant>>) {
        if (requestId != latestRequest) return
        isLoading = false
        // An empty page ends paging: if pages 1 and 2 return data and page 3 is empty, memberPage
        // becomes -1 and later calls return until one passes reset.
        if (data.data.isNotEmpty()) {
          memberPage = memberPage.plus(1)
        } else {
          memberPage = -1
        }
        // The reset flag is passed on so the view can tell a fresh first page from an appended
        // one.
        view?.onSuccessGetRoomParticipants(data, reset)
      }
    }, run)
  }

  override fun onConnected(): Boolean {
    return isConnected(context)
  }

  override fun onCheckFriendStatus(username: String) {
    FriendCore.instance.checkStatusFriendRequestByUsername(username)
      .subscribeOn(IoSchedulers.io())
      .observeOn(MainScheduler.mainThread())
      .subscribe({
        view?.onSuccessCheckFriendStatus(it)
      }, {
        onError(it)
      }).addTo(compositeDisposable)

  }

  override fun onDestroy() {
    getRoomParticipants.dispose()
    compositeDisposable.clear()
  }

  override fun onGetUserData(): UserData {
    return userData
  }
}
