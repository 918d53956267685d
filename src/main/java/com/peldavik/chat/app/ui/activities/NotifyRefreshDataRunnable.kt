/*
 * Runnable that calls notifyChatDataChanged on the given chat room activity each time it runs.
 */
package com.peldavik.chat.app.ui.activities

class NotifyRefreshDataRunnable(private val activity: ChatRoomActivity) : Runnable {

    override fun run() {
        activity.notifyChatDataChanged()
    }
}
