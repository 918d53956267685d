/*
 * A TextWatcher whose three callbacks do nothing; it is open so subclasses can override only the
 * callbacks they need.
 */
package com.peldavik.chat.app.ui.components

import android.text.Editable
import android.text.TextWatcher

open class SimpleTextWatcher : TextWatcher {
    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
}
