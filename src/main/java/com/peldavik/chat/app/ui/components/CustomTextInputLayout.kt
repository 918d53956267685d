/*
 * Sets up a TextInputLayout subclass during construction: it applies the small semibold hint style
 * and moves the end icon to the bottom end corner of its frame. Both steps run at once when the
 * view is already laid out with no layout pending. Otherwise a one-shot layout-change listener
 * runs the same steps after the next layout pass.
 */
package com.peldavik.chat.app.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.peldavik.chat.R

/**
 * TextInputLayout that aligns its end icon to the bottom end and applies the hint text appearance.
 *
 * If the layout is not laid out yet, the change is deferred until the next layout pass.
 * */
class CustomTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputLayout(context, attrs) {
    init {
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            setHintTextAppearance(R.style.Chat_Text_Small_SemiBold)

            // The end icon is found by its resource name, text_input_end_icon, at runtime. The new
            // FrameLayout params replace the old ones, so any margins they carried are dropped,
            // and the gravity pins the icon to the bottom end.
            findViewById<CheckableImageButton>(resources.getIdentifier("text_input_end_icon", "id", context.packageName))
                .apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply { gravity = Gravity.END or Gravity.BOTTOM }
                }
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so the deferred setup runs once, on the
                    // first layout change only, and not on every later resize.
                    view.removeOnLayoutChangeListener(this)

                    setHintTextAppearance(R.style.Chat_Text_Small_SemiBold)

                    findViewById<CheckableImageButton>(resources.getIdentifier("text_input_end_icon", "id", context.packageName))
                        .apply {
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            ).apply { gravity = Gravity.END or Gravity.BOTTOM }
                        }
                }
            })
        }
    }
}
