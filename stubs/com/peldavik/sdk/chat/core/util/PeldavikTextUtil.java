// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core.util;

public final class PeldavikTextUtil {
    private PeldavikTextUtil() {
    }

    /** True when the text has a character other than white space. */
    public static boolean isNotBlank(CharSequence text) {
        if (text == null) return false;
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) return true;
        }
        return false;
    }
}
