/*
 * Shared stateless dialog callback that only cancels the given dialog, whichever button was
 * pressed.
 */
package com.peldavik.chat.app.ui.activities

import android.content.DialogInterface

object CancelDialogClickListener : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
