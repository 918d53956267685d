/*
 * Dialog button callback that cancels the dialog, then calls the activity's onDismiss and
 * onBackToRoomOrPersonalChat, in that order.
 */
package com.peldavik.chat.app.ui.activities

import android.content.DialogInterface

class BackToRoomClickListener(private val activity: ChatRoomActivity) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        dialog.cancel()
        activity.onDismiss()
        activity.onBackToRoomOrPersonalChat()
    }
}
