/*
 * Dialog callback that cancels the dialog, calls the activity's onDismiss, and then has its
 * presenter delete the chat room identified by the activity's chatRoomId.
 */
package com.peldavik.chat.app.ui.activities

import android.content.DialogInterface

class DeleteRoomDialogClickListener(private val activity: ChatRoomActivity) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        dialog.cancel()
        activity.onDismiss()
        activity.presenter.onDeleteRoom(activity.chatRoomId)
    }
}
