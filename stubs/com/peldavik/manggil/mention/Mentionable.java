// Stand-in for the mention library's Mentionable (a renamed fork of a mention widget), which no
// registry serves. Only the members the app calls.
package com.peldavik.manggil.mention;

import com.peldavik.manggil.suggestions.interfaces.Suggestible;

/**
 * An item that can be inserted into text as a mention.
 */
public interface Mentionable extends Suggestible {

    enum MentionDisplayMode { FULL, PARTIAL, NONE }

    enum MentionDeleteStyle { FULL_DELETE, PARTIAL_NAME_DELETE }

    String getTextForDisplayMode(MentionDisplayMode mode);

    /** The text the mention is sent as. */
    String getTextForEncodeMode();

    MentionDeleteStyle getDeleteStyle();
}
