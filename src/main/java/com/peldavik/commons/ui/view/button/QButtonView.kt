/*
 * MaterialButton whose opacity tracks its enabled state: fully opaque when enabled and 0.3 when
 * disabled. The alpha is recomputed only when setEnabled is called.
 */
package com.peldavik.commons.ui.view.button

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

class QButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    init {
        setupAttributes(attrs, defStyleAttr)
    }

    private fun setupAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
    }

    private fun updateAlpha() {
        alpha = if (isEnabled) 1.0f else 0.3f
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateAlpha()
    }
}
