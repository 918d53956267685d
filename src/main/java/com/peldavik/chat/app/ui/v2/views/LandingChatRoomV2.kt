/*
 * Defines the contract for the chat room landing screen. It covers the auth check, logged-in and
 * logged-out views, loading state, and empty states for both rooms and search results.
 */
package com.peldavik.chat.app.ui.v2.views

import com.peldavik.chat.app.ui.views.BasePresenter
import com.peldavik.chat.app.ui.views.BaseView
import com.peldavik.chat.domain.Error

interface LandingChatRoomV2 {
  interface View : BaseView<Presenter> {
    fun onShowLoading(isLoading: Boolean)
    fun onShowViewHasLogin()
    fun onShowViewNonLogin()
    /**
     * Error is the imported com.peldavik.chat.domain.Error, which hides kotlin.Error inside this
     * file.
     */
    fun onErrorAuthChatRoom(error: Error)
    fun onShowEmptyRooms()
    fun onShowEmptySearchRooms()
  }

  interface Presenter : BasePresenter {
    fun onAuthChatRoom()
    fun onCheckAuthChatRoom()
  }
}
