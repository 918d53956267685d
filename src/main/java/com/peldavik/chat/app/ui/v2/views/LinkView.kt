/*
 * Defines the contract for listing the links posted in a room. The presenter pages through the
 * links, finds the message after a given comment, and adds a link from a PeldavikComment. The View
 * receives each of these results.
 */
package com.peldavik.chat.app.ui.v2.views

import com.peldavik.chat.app.ui.views.BasePresenter
import com.peldavik.chat.app.ui.views.BaseView
import com.peldavik.chat.domain.LinkPeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

interface LinkView {
  interface View : BaseView<Presenter> {
    fun onSuccessGetLink(links: List<LinkPeldavikComment>, isLoadMore: Boolean)
    fun onSuccessFindMessage(comment: PeldavikComment)
    fun onFailedFindMessage()
    fun onSuccessAddLinkCommnent(links: List<LinkPeldavikComment>)
  }

  interface Presenter : BasePresenter {
    fun onGetLink(roomId: Long, isLoadMore: Boolean)
    /**
     * commentId and roomId are both Long, so the compiler will not catch swapped arguments.
     */
    fun onFindNextMessage(commentId: Long, roomId: Long)
    fun onAddLinkCommnent(comment: PeldavikComment)
    }
}
