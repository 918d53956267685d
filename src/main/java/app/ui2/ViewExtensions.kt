/*
 * Small View helpers that choose between two color or drawable resources by an isActive flag,
 * debounce clicks and switch visibility.
 */
package app.ui2

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * ✅ Fungsi ekstensi untuk menyetel `setBackgroundTintList` berdasarkan `StateList`.
 */
fun View.setBackgroundTintByState(
    isActive: Boolean,
    @ColorRes activeRes: Int,
    @ColorRes inactiveRes: Int
) {
    // The color state list is resolved against this view's context, so theme-dependent colors
    // follow that context's theme.
    backgroundTintList = if (isActive) {
        ContextCompat.getColorStateList(context, activeRes)
    } else {
        ContextCompat.getColorStateList(context, inactiveRes)
    }
}

fun TextView.setTextColorByState(
    isActive: Boolean,
    @ColorRes activeRes: Int,
    @ColorRes inactiveRes: Int
) {
    val selectedColorList = if (isActive)
        ContextCompat.getColorStateList(context, activeRes)
    else
        ContextCompat.getColorStateList(context, inactiveRes)

    setTextColor(selectedColorList)
}

fun View.setBackgroundByState(
    isActive: Boolean,
    @DrawableRes activeRes: Int,
    @DrawableRes inactiveRes: Int
) {
    setBackgroundResource(if (isActive) activeRes else inactiveRes)
}

/**
 * Menetapkan lambda yang akan menangani [View.OnClickListener] [View.setOnClickListener] ini
 * secara individual dengan debounce tambahan pada beberapa klik.
 */
fun View.setOnDebouncedClick(
    delay: Long = 600,
    action: () -> Unit
) {
    setOnClickListener(object : View.OnClickListener {
        // Each call of setOnDebouncedClick gets its own timer, which starts at 0, so the first
        // click always runs.
        private var lastClickTime: Long = 0L

        override fun onClick(clickedView: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < delay) return
            action()
            // The time is stored after action() returns, so the window counts from the end of the
            // action. With delay 600, a click 599 ms later is ignored, while one at 600 ms runs.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

/**
 * ✅ Sembunyikan view.
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * ✅ Sembunyikan view.
 */
fun View.makeInvisible() {
    // INVISIBLE keeps the view's layout space, while hide() removes it with GONE.
    visibility = View.INVISIBLE
}

/**
 * ✅ Tampilkan view.
 */
fun View.show() {
    visibility = View.VISIBLE
}
