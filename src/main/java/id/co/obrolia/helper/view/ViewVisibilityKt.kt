package id.co.obrolia.helper.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

fun View?.fadeOut() {
    this?.apply {
        if (visibility == View.VISIBLE) {
            // GONE is applied when the animation ends, not at once, and alpha stays 0 afterwards.
            animate().alpha(0f).setDuration(0)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        visibility = View.GONE
                    }
                })
        }
    }
}

fun View?.hide() {
    this?.apply {
        // INVISIBLE views are left as they are.
        if (visibility == View.VISIBLE) {
            visibility = View.GONE
        }
    }
}

fun View?.fadeIn() {
    this?.apply {
        if (visibility != View.VISIBLE) {
            // Reset first because a prior fadeOut leaves alpha at 0.
            alpha = 0f
            visibility = View.VISIBLE
            // Clears fadeOut's listener so it cannot hide the view after this shows it.
            animate().alpha(1f).setDuration(0).setListener(null)
        } else {
            // A fadeOut posted just before (its end sets GONE at the next frame) is ended here:
            // dropped with its listener, and the view kept at full alpha.
            animate().setListener(null).cancel()
            alpha = 1f
        }
    }
}

fun View?.setFaded(isVisible: Boolean) {
    if (isVisible) {
        fadeIn()
    } else {
        fadeOut()
    }
}
