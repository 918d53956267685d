/*
 * A Chip whose text can come from a translation key in its own styled attribute, resolved through
 * ContentHelper.
 */
package id.co.obrolia.helper.custom_view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip
import id.co.obrolia.helper.view.ContentHelper
import org.apache.commons.lang3.StringUtils
import app.resources.StyleableAttrs

class TranslationChipView : Chip {

    /** Default constructor */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (!isInEditMode) {
            context.obtainStyledAttributes(attrs, StyleableAttrs.TranslationChipView).run {
                val text = getString(0)

                // When the key is empty or has no translation, the chip keeps the text from its
                // standard attributes.
                if (StringUtils.isNotEmpty(text) && ContentHelper.hasTranslation(text)) {
                    this@TranslationChipView.text = ContentHelper.getTranslation(text)
                }

                recycle()
            }
        }
    }

    /** Default constructor */
    constructor(
            context: Context?,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context!!, attrs, defStyleAttr)

}
