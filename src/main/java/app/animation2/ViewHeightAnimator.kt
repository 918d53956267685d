/*
 * Animates a view's height from its current measured height to a target, easing out, by rewriting
 * its layout height on every animation frame.
 */
package app.animation2

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

object ViewHeightAnimator {

    @JvmStatic
    fun animateHeight(view: View, duration: Int, targetHeight: Int) {
        val originHeight = view.height

        // Made visible before animating, so a hidden view shows while it grows.
        view.visibility = View.VISIBLE

        val valueAnimator = ValueAnimator.ofInt(originHeight, targetHeight)
        valueAnimator.addUpdateListener { animation -> updateViewHeight(view, animation) }
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.duration = duration.toLong()
        valueAnimator.start()
    }

    private fun updateViewHeight(view: View, animation: ValueAnimator) {
        val layoutParams = view.layoutParams
        // Sets a fixed pixel height; requestLayout makes the new height take effect.
        layoutParams.height = (animation.animatedValue as Int)
        view.requestLayout()
    }
}
