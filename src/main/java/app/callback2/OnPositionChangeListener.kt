/*
 * Callback interface that reports a new integer position through a single method.
 */
package app.callback2

interface OnPositionChangeListener {
    fun onChangePosition(position: Int)
}
