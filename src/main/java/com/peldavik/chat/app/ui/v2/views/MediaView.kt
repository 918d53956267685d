/*
 * Defines the contract for paging through a room's media. A room is identified by a Long id, and
 * results come back as PeldavikComment items with an isLoadMore flag.
 */
package com.peldavik.chat.app.ui.v2.views

import com.peldavik.chat.app.ui.views.BasePresenter
import com.peldavik.chat.app.ui.views.BaseView
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

interface MediaView {
  interface View : BaseView<Presenter> {
    fun onSuccessGetMedia(media: List<PeldavikComment>, isLoadMore: Boolean)
  }

  interface Presenter : BasePresenter {
    fun onGetMedia(roomId: Long, isLoadMore: Boolean)
    }
}
