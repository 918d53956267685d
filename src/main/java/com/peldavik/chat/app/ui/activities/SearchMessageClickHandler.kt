/*
 * Click callback that forwards a tapped search result comment to the chat room activity's
 * onItemSearchMessageClick handler.
 */
package com.peldavik.chat.app.ui.activities

import com.peldavik.sdk.chat.core.data.model.PeldavikComment

class SearchMessageClickHandler(private val activity: ChatRoomActivity) : (PeldavikComment) -> Unit {

    override fun invoke(comment: PeldavikComment) {
        activity.onItemSearchMessageClick(comment)
    }
}
