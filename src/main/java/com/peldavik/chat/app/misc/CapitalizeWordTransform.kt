/*
 * Lowercases a word, then uppercases its first character, so "hELLO" becomes "Hello". An empty
 * word comes back empty.
 */
package com.peldavik.chat.app.misc

private object CapitalizeWordTransform : (String) -> CharSequence {
    override fun invoke(word: String): CharSequence {
        var res = word.lowercase()
        if (res.isNotEmpty()) {
            res = res[0].toString().uppercase() + res.substring(1)
        }
        return res
    }
}
