/*
 * Defines the contract for the teaser screen shown before joining a room. It is built on BaseView2
 * and PresenterLifecycle, so the presenter gets its View through onAttach and is released with
 * onDestroy. The View receives room detail, join status, errors, and a redirect to login.
 */
package com.peldavik.chat.app.ui.v2.views

import app.error.AppError
import com.peldavik.chat.app.ui.v2.presenters.StatusJoinedRoom
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.commons.ui.base.BaseView2
import com.peldavik.commons.ui.base.PresenterLifecycle

interface TeaserJoinView {

  interface View : BaseView2, BaseView2.LoadingListener {
    fun gotoChatRoom(room: ChatRoom)
    fun onError(error: AppError)
    fun onNavigateToLogin()
    /**
     * StatusJoinedRoom comes from the presenters package, so this View contract depends on that
     * package.
     */
    fun onUpdateStatusJoinedRoom(status: StatusJoinedRoom)
    fun onSuccessGetRoom(room: ChatRoom)
    fun onAttachView()
    fun onDetachView()
    override fun onShowLoading()
    override fun onHideLoading()
  }

  interface Presenter : PresenterLifecycle<View> {
    /**
     * need2Query and needJoined are adjacent Booleans, so the compiler will not catch swapped
     * arguments.
     */
    fun getDetailRoom(room: ChatRoom, need2Query: Boolean, needJoined: Boolean)
    override fun onAttach(view: View)
    override fun onDestroy()
  }
}
