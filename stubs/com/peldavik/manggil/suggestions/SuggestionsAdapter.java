// Stand-in for the mention library (a renamed fork of a mention widget), which no registry serves.
// Only the members the app calls.
package com.peldavik.manggil.suggestions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.peldavik.manggil.suggestions.interfaces.Suggestible;
import com.peldavik.manggil.suggestions.interfaces.SuggestionBuilder;
import com.peldavik.manggil.suggestions.interfaces.SuggestionsVisibilityManager;
import com.peldavik.manggil.ui.MentionsEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The suggestion list: the latest result of each bucket, built into rows by the builder. */
public class SuggestionsAdapter extends BaseAdapter {
    private final Context context;
    private final SuggestionsVisibilityManager visibilityManager;
    private final SuggestionBuilder builder;
    private final Map<String, SuggestionResult> results = new HashMap<>();
    private List<Suggestible> suggestions = new ArrayList<>();

    public SuggestionsAdapter(Context context, SuggestionsVisibilityManager visibilityManager,
                              SuggestionBuilder builder) {
        this.context = context;
        this.visibilityManager = visibilityManager;
        this.builder = builder;
    }

    /** Keeps the result for its bucket and rebuilds the rows for the token now in the text. */
    public void updateResult(SuggestionResult result, String bucket, MentionsEditText editText) {
        results.put(bucket, result);
        String current = editText.getCurrentTokenString();
        if (current == null && result.getQueryToken() != null) current = result.getQueryToken().getTokenString();
        suggestions = builder.buildSuggestions(results, current == null ? "" : current);
        notifyDataSetChanged();
        visibilityManager.displaySuggestions(!suggestions.isEmpty());
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Object getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return suggestions.get(position).getSuggestibleId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return builder.getView(suggestions.get(position), convertView, parent, context,
                LayoutInflater.from(context), context.getResources());
    }
}
