/*
 * A URL span that keeps the standard link styling but draws no underline.
 */
package com.peldavik.chat.app.ui.components

import android.text.TextPaint
import android.text.style.URLSpan

class URLSpanNoUnderline(url: String?) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Set after super, so it overrides the underline that URLSpan turns on.
        ds.isUnderlineText = false

    }
}
