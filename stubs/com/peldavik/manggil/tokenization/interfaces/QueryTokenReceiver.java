// Stand-in for the mention library (a renamed fork of a mention widget), which no registry serves.
// Only the members the app calls.
package com.peldavik.manggil.tokenization.interfaces;

import com.peldavik.manggil.tokenization.QueryToken;

import java.util.List;

/** Told of each query token typed; answers the buckets it will fill. */
public interface QueryTokenReceiver {
    List<String> onQueryReceived(QueryToken queryToken);
}
