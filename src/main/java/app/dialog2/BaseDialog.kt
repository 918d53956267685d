/*
 * Base for the dialogs here: holds the created AlertDialog, the single dismiss listener and the
 * cancel flag that subclasses read through isCancelable.
 */
package app.dialog2

import androidx.appcompat.app.AlertDialog
import app.callback2.OnDismissListener

abstract class BaseDialog {

    protected var dialog: AlertDialog? = null

    private var cancelable: Boolean = true
    private var autoDismiss: Boolean = true

    protected var listener: DialogListener? = null

    open val isCancelable: Boolean
        get() = cancelable

    interface DialogListener : OnDismissListener
}
