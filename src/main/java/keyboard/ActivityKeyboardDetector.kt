/*
 * Adapts the base detector to a lambda, so each keyboard open or close change reaches the given
 * action as a boolean.
 */
package keyboard

import android.app.Activity

class ActivityKeyboardDetector(activity: Activity) : KeyboardVisibilityDetector(activity) {

    fun observeKeyboard(action: (isVisible: Boolean) -> Unit) {
        startListening(object : KeyboardListener {
            override fun onKeyboardChanged(isOpen: Boolean) {
                action(isOpen)
            }
        })
    }
}
