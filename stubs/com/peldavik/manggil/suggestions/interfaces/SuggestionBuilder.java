// Stand-in for the mention library (a renamed fork of a mention widget), which no registry serves.
// Only the members the app calls.
package com.peldavik.manggil.suggestions.interfaces;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldavik.manggil.suggestions.SuggestionResult;

import java.util.List;
import java.util.Map;

/** Turns the latest results of each bucket into the list shown, and makes each row's view. */
public interface SuggestionBuilder {
    List<Suggestible> buildSuggestions(Map<String, SuggestionResult> latestResults, String currentTokenString);

    View getView(Suggestible suggestion, View convertView, ViewGroup parent, Context context,
                 LayoutInflater inflater, Resources resources);
}
