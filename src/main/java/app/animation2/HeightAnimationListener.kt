/*
 * Callback pair for when a height change toward a given target height starts and when it ends.
 */
package app.animation2

interface HeightAnimationListener {
    fun onHeightStart(targetHeight: Int)
    fun onHeightEnd(targetHeight: Int)
}
