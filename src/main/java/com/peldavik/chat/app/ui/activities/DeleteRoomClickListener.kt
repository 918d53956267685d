/*
 * Dialog callback that cancels the dialog, calls the activity's onDismiss, and then asks its
 * presenter to delete the activity's current chat room.
 */
package com.peldavik.chat.app.ui.activities

import android.content.DialogInterface

class DeleteRoomClickListener(private val activity: ChatRoomActivity) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        dialog.cancel()
        activity.onDismiss()
        activity.presenter.onDeleteRoom(activity.chatRoomId)
    }
}
