/*
 * Builds a Material button whose label can be replaced by a translation when it is inflated from
 * XML, and whose opacity follows its enabled state. The two-argument constructor reads a key from
 * the styled attributes and swaps in ContentHelper's translation only when one exists. setEnabled
 * then keeps the alpha in step with every change.
 */
package id.co.obrolia.helper.custom_view

import android.content.Context
import android.util.AttributeSet
import app.resources.StyleableAttrs
import com.google.android.material.button.MaterialButton
import id.co.obrolia.helper.view.ContentHelper
import org.apache.commons.lang3.StringUtils

class TranslationMaterialButton : MaterialButton {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inEditMode = isInEditMode
        // In layout preview, the styled attributes and ContentHelper are skipped, and an empty
        // label gets placeholder text so the button still shows.
        if (!inEditMode) {
            val typedArray = context.obtainStyledAttributes(
                    attrs, StyleableAttrs.TranslationButton)
            val translationKey = typedArray.getString(0)
            // Without a non-empty key that has a translation, the text from the layout stays.
            if (StringUtils.isNotEmpty(translationKey) && ContentHelper.hasTranslation(translationKey)) {
                text = ContentHelper.getTranslation(translationKey)
            }
            typedArray.recycle()
        } else {
            if (text == null || text.isEmpty())
                text = "Sample Label"
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateAlpha()
    }

    private fun updateAlpha() {//dims the button when disabled
        if (isEnabled)
            alpha = 1.0f
        else
            alpha = 0.3f
    }
}
