/*
 * Callback contract for reporting item selection, removal and error messages.
 */
package app.callback3

interface ItemEventListener {
    fun notifyItemSelected(id: String, itemPosition: Int)
    fun notifyItemRemoved(id: String)
    fun notifyItemError(message: String)
}
