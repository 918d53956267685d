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

    /** The app's string resource, read through the app given to PeldavikCore.setup. */
    public static String getString(int resId) {
        return com.peldavik.sdk.chat.core.PeldavikCore.getApps().getString(resId);
    }

    /** The web links found in the text, in order. */
    public static java.util.List<String> extractUrl(String text) {
        java.util.List<String> urls = new java.util.ArrayList<>();
        if (text == null) return urls;
        java.util.regex.Matcher m = android.util.Patterns.WEB_URL.matcher(text);
        while (m.find()) urls.add(m.group());
        return urls;
    }
}
