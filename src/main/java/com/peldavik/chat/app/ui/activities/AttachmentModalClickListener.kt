/*
 * Dialog item callback that looks up the tapped label in attachments and opens gallery picking for
 * the photo/video label, or document picking for any other label.
 */
package com.peldavik.chat.app.ui.activities

import android.content.DialogInterface
import com.peldavik.chat.R

class AttachmentModalClickListener(private val attachments: Array<String>,
                                   private val activity: ChatRoomActivity) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        // which indexes attachments directly, so the array must list labels in the same order as
        // the dialog items.
        if (attachments[which] == activity.getString(R.string.label_photo_video)) {
            activity.takeImageFromGallery()
        } else {
            activity.takeDocumentFile()
        }
    }
}
