/*
 * Callback interface that signals a dismissal through one no-argument method.
 */
package app.callback2

interface OnDismissListener {
    fun onDismiss()
}
