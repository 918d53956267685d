// Stand-in for the mention library's Suggestible (a renamed fork of a mention widget), which no
// registry serves. Only the members the app calls.
package com.peldavik.manggil.suggestions.interfaces;

/**
 * An item that can be offered in the mention suggestion list.
 */
public interface Suggestible {
    int getSuggestibleId();

    String getSuggestiblePrimaryText();
}
