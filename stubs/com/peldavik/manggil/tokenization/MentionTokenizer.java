// Stand-in for the mention library (a renamed fork of a mention widget), which no registry serves.
// Only the members the app calls.
package com.peldavik.manggil.tokenization;

/** Finds the mention token ('@' and the word after it) that ends at the cursor. */
public class MentionTokenizer {
    public static final char EXPLICIT_CHAR = '@';

    /** The token ending at cursor, or null when the word there does not start with '@'. */
    public QueryToken findTokenAt(CharSequence text, int cursor) {
        if (text == null || cursor <= 0 || cursor > text.length()) return null;
        int start = cursor;
        while (start > 0 && !Character.isWhitespace(text.charAt(start - 1))) start--;
        if (start >= cursor || text.charAt(start) != EXPLICIT_CHAR) return null;
        return new QueryToken(text.subSequence(start, cursor).toString(), EXPLICIT_CHAR);
    }

    /** Where the token ending at cursor starts. */
    public int findTokenStart(CharSequence text, int cursor) {
        int start = cursor;
        while (start > 0 && !Character.isWhitespace(text.charAt(start - 1))) start--;
        return start;
    }
}
