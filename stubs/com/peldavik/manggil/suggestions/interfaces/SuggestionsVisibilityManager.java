// Stand-in for the mention library (a renamed fork of a mention widget), which no registry serves.
// Only the members the app calls.
package com.peldavik.manggil.suggestions.interfaces;

/** Shows or hides the suggestion list. */
public interface SuggestionsVisibilityManager {
    void displaySuggestions(boolean display);

    boolean isDisplayingSuggestions();
}
