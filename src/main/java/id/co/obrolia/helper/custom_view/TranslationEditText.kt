/*
 * An EditText that translates its hint from a styled attribute key, caps input length, and clears
 * focus on the done action or on the back and soft-left keys. Length limits go through
 * InputFilter.LengthFilter, set by the constructor or later by setMaxLength, which also changes
 * the value maxLength reports.
 */
package id.co.obrolia.helper.custom_view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import id.co.obrolia.helper.view.ContentHelper
import org.apache.commons.lang3.StringUtils
import app.resources.StyleableAttrs

class TranslationEditText : AppCompatEditText {

    private var maxLengthBackup = 255L
    private var maxLengthValue = 255L

    /**
     * A length below 1 means no explicit limit and falls back to 256 characters. For example,
     * setMaxLength(0) allows 256 and setMaxLength(100) allows 100.
     */
    fun setMaxLength(length: Long) {
        maxLengthValue = length
        maxLengthBackup = length

        if (length < 1) {
            filters = arrayOf(InputFilter.LengthFilter(255 + 1))
        } else {
            filters = arrayOf(InputFilter.LengthFilter(maxLengthValue.toInt()))
        }

    }

    val maxLength: Long
        get() = maxLengthValue

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (!isInEditMode) {
            // This reads the raw android:maxLength, so the initial 255 is replaced by 0 when the
            // attribute is absent.
            maxLengthValue = attrs.getAttributeIntValue(
                    "http://schemas.android.com/apk/res/android", "maxLength", 0
            ).toLong()

            val lines = attrs.getAttributeIntValue(
                    "http://schemas.android.com/apk/res/android", "lines", 0
            )

            context.obtainStyledAttributes(attrs, StyleableAttrs.TranslationEditText).run {
                val text = getString(0)

                if (StringUtils.isNotEmpty(text) && ContentHelper.hasTranslation(text)) {
                    hint = ContentHelper.getTranslation(text)
                }

                // Only fields with no maxLength and fewer than two lines get the 256 fallback, and
                // otherwise the superclass's filters stay. Example: no maxLength with lines=3 adds
                // no fallback filter.
                if (maxLength < 1 && lines < 2) {
                    filters = arrayOf(InputFilter.LengthFilter(255 + 1))
                }

                recycle()
            }
        }
    }

    constructor(
            context: Context?,
            attrs: AttributeSet?,
            defStyle: Int
    ) : super(context!!, attrs, defStyle)

    override fun onEditorAction(actionCode: Int) {
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            clearFocus()
        }

        super.onEditorAction(actionCode)
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK || event.keyCode == KeyEvent.KEYCODE_SOFT_LEFT) {
            clearFocus()
        }
        // Focus is cleared before the event is dispatched, and the result of dispatchKeyEvent is
        // what this returns.
        return super.dispatchKeyEvent(event)
    }

}
