package app.common.toast

import android.view.View

/** Fades views in one after another, in list order. */
object ViewAnimator {
    fun animate(views: List<View>) {
        views.forEachIndexed { index, view ->
            view.alpha = 0f
            view.animate().alpha(1f).setStartDelay(index * 100L).setDuration(300L).start()
        }
    }
}
