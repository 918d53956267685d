/*
 * Stateless dialog callback that cancels the given dialog, whichever button was pressed.
 */
package com.peldavik.chat.app.ui.activities

import android.content.DialogInterface

object DismissDialogClickListener : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
