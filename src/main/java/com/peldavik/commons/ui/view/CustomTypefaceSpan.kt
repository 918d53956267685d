/*
 * Span that swaps in a given Typeface when text is drawn or measured. If the previous typeface had
 * bold or italic that the new one lacks, it imitates that style with fake bold or a skew.
 */
package com.peldavik.commons.ui.view

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, newType: Typeface) : TypefaceSpan(family) {

    private val typeface: Typeface = newType

    override fun updateDrawState(ds: TextPaint) = applyTypefaceStyle(ds, typeface)

    override fun updateMeasureState(paint: TextPaint) = applyTypefaceStyle(paint, typeface)

    companion object {

        @SuppressLint("WrongConstant")
        private fun applyTypefaceStyle(paint: Paint, typeface: Typeface) {
            val old = paint.typeface

            // A null typeface counts as plain style 0, so nothing is faked.
            val oldStyle = old?.style ?: 0

            // Keeps the styles the old typeface had but the new one lacks. For example, old
            // BOLD_ITALIC (3) with new ITALIC (2) gives 3 and not 2, which is 1, so only bold is
            // faked.
            val fakeStyle = oldStyle and typeface.style.inv()

            if (fakeStyle and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fakeStyle and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }

            paint.typeface = typeface
        }
    }
}
