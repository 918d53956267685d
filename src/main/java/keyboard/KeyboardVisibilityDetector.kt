/*
 * Detects the soft keyboard by checking the bottom edge of the window's visible frame on every
 * global layout pass; a bottom different from the first one measured means open. Jumps of exactly
 * the navigation bar height are treated as the bar showing or hiding and are skipped. Listening
 * begins with startListening, and the layout listener is removed when the activity is destroyed.
 */
package keyboard

import android.app.Activity
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver

abstract class KeyboardVisibilityDetector(private val activity: Activity) {

    interface KeyboardListener {
        fun onKeyboardChanged(isOpen: Boolean)
    }

    private val decorView = activity.window.decorView
    private var keyboardOpen = false
    private var lastBottom: Int
    private lateinit var onKeyboardListener: KeyboardListener
    private val navigationBarHeight: Int
    /**
     * This is measured lazily on the first non-toggle layout check, not at construction, and
     * serves as the closed-keyboard baseline.
     */
    private val initialBottom: Lazy<Int> = lazy { getVisibleBottom() }

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        checkKeyboardState()
    }

    init {
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        val usableHeight = dm.heightPixels

        val rm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getRealMetrics(rm)
        val realHeight = rm.heightPixels

        // For example, a real height of 2400 and a usable height of 2274 give a navigation bar of
        // 126 pixels.
        this.navigationBarHeight = realHeight - usableHeight
        this.lastBottom = getVisibleBottom()
    }

    private fun checkKeyboardState() {
        val bottom = getVisibleBottom()

        if (isNavBarToggle()) {
            lastBottom = bottom
            return
        }

        lastBottom = bottom
        val isOpen = (getInitialBottom() != bottom)
        // Only a change of state reaches the listener, so repeated layouts while the keyboard
        // stays open report once.
        if (keyboardOpen == isOpen) return

        keyboardOpen = isOpen
        onKeyboardListener.onKeyboardChanged(isOpen)
    }

    protected fun startListening(onKeyboardListener: KeyboardListener) {
        registerLifecycleCallbacks()
        this.onKeyboardListener = onKeyboardListener
        decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun getVisibleBottom(): Int {
        val r = Rect()
        decorView.getWindowVisibleDisplayFrame(r)
        return r.bottom
    }

    private fun getInitialBottom(): Int {
        return initialBottom.value
    }

    private fun isNavBarToggle(): Boolean {
        return Math.abs(lastBottom - getVisibleBottom()) == navigationBarHeight
    }

    private fun registerLifecycleCallbacks() {
        activity.application.registerActivityLifecycleCallbacks(object :
            TargetActivityCallbacks(activity) {
            override fun onTargetCreated() {}

            override fun onTargetDestroyed() {
                stopListening()
            }
        })
    }

    protected open fun stopListening() {
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
