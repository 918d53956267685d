/*
 * Forwards each focus change of the view to focusChange, replacing any earlier focus listener.
 */
package id.co.obrolia.helper.view

import android.view.View

fun View.observeFocus(focusChange: (Boolean) -> Unit) {
    this.setOnFocusChangeListener { _, focus ->
        focusChange(focus)
    }
}
