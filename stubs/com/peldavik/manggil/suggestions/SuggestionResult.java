// Stand-in for the mention library (a renamed fork of a mention widget), which no registry serves.
// Only the members the app calls.
package com.peldavik.manggil.suggestions;

import com.peldavik.manggil.suggestions.interfaces.Suggestible;
import com.peldavik.manggil.tokenization.QueryToken;

import java.util.ArrayList;
import java.util.List;

/** The suggestions found for one query token. */
public class SuggestionResult {
    private final QueryToken queryToken;
    private final List<? extends Suggestible> suggestions;

    public SuggestionResult(QueryToken queryToken, List<? extends Suggestible> suggestions) {
        this.queryToken = queryToken;
        this.suggestions = suggestions == null ? new ArrayList<Suggestible>() : suggestions;
    }

    public QueryToken getQueryToken() {
        return queryToken;
    }

    public List<? extends Suggestible> getSuggestions() {
        return suggestions;
    }
}
