/*
 * Span that draws and measures text with a given Typeface. When the paint's previous style asked
 * for bold or italic and the new typeface lacks it, the span fakes that style with fake-bold or a
 * skew.
 */
package com.peldavik.chat.app.ui.components

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, private val newType: Typeface) :
    TypefaceSpan(family) {

    companion object {
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val oldStyle: Int
            val old: Typeface? = paint.typeface
            oldStyle = old?.style ?: 0
            // Keeps the style bits that are set in the old style but missing from tf. Old
            // BOLD_ITALIC (3) with tf BOLD (1) gives 3 and not 1 = 2, so only the italic skew is
            // faked.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

}
