/*
 * Holds the paging state for the friend request list and links three use cases to the view.
 * getListFriendsRequest sends the current page as the "page" parameter. After a non-empty response
 * it moves to the next page; after an empty one it sets the page to -1, which stops further
 * non-refresh loads. isLoading blocks overlapping loads. Accept and reject report to the view only
 * when the use case emits true, and every error goes to BasePresenter.onError.
 */
package com.peldavik.friend.app.ui.activities.friend_request

import com.peldavik.friend.app.infrastructures.di.components.FriendAppComponent
import com.peldavik.friend.app.ui.base.BasePresenter
import com.peldavik.friend.domain.entity.friends.ListFriends
import com.peldavik.friend.domain.usecase.friends.AcceptFriendRequestUseCase
import com.peldavik.friend.domain.usecase.friends.GetFriendsRequestUseCase
import com.peldavik.friend.domain.usecase.friends.RejectFriendRequestUseCase
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

/**
 * Every view call is a safe call, so results are dropped when no view is given.
 */
class FriendRequestPresenter(private val view: FriendRequestView.View? = null) : BasePresenter(), FriendRequestView.Presenter {
  /**
   * Pages start at 1; -1 marks the end of the list.
   */
  private var page: Int = 1
  private var isLoading: Boolean = false

  @Inject lateinit var getFriendsRequestUseCase: GetFriendsRequestUseCase

  @Inject lateinit var acceptFriendRequestUseCase: AcceptFriendRequestUseCase
  @Inject lateinit var rejectFriendRequestUseCase: RejectFriendRequestUseCase

  init {
    // Injection runs at construction, so the use cases are ready before any method is called.
    FriendAppComponent.component.inject(this)
  }

  override fun acceptFriendRequest(friendRequestId: String) {
    acceptFriendRequestUseCase.execute(object : DisposableObserver<Boolean>() {
      override fun onNext(accepted: Boolean) {
        if (accepted) {
          view?.onSuccessAcceptFriendRequest(friendRequestId)
        }
      }

      override fun onComplete() {
      }

      override fun onError(e: Throwable) {
        this@FriendRequestPresenter.onError(e)
      }
    }, friendRequestId)
  }

  override fun getListFriendsRequest(isRefresh: Boolean) {
    // A refresh resets the page before the guard, so it can restart after the end, for example
    // from -1 back to 1. It is still skipped while a load is running.
    if (isRefresh) page = 1
    // a page of -1 means there is nothing more to load
    if (isLoading || page == -1) return

    val mapOfParam = mapOf(Pair("page", page.toString()))

    getFriendsRequestUseCase.execute(object : DisposableObserver<ListFriends>() {
      override fun onNext(items: ListFriends) {
        // For example, page 2 with 10 items moves to 3, and an empty page 3 sets -1.
        page = if (items.list.orEmpty().isNotEmpty()) {
          page + 1
        } else {
          -1
        }
        view?.onSuccessGetFriendsRequest(items, isRefresh)
      }

      override fun onError(e: Throwable) {
        isLoading = false
        this@FriendRequestPresenter.onError(e)
      }

      override fun onComplete() {
        isLoading = false
      }

      // isLoading is set here and cleared in onComplete or onError.
      override fun onStart() {
        isLoading = true
      }
    }, mapOfParam)
  }

  override fun ignoreFriendRequest(friendRequestId: String) {
    rejectFriendRequestUseCase.execute(object : DisposableObserver<Boolean>() {
      override fun onNext(rejected: Boolean) {
        if (rejected) {
          view?.onSuccessIgnoreFriendRequest(friendRequestId)
        }
      }

      override fun onComplete() {
      }

      override fun onError(e: Throwable) {
        this@FriendRequestPresenter.onError(e)
      }
    }, friendRequestId)
  }

  /**
   * Disposes all three use cases, ending any work still in progress.
   */
  override fun onDestroy() {
    getFriendsRequestUseCase.dispose()
    acceptFriendRequestUseCase.dispose()
    rejectFriendRequestUseCase.dispose()
  }
}
