/*
 * Pairs a recent-search entry with an integer position; both are read-only.
 */
package app.search2

import recentsearch.RecentSearch

class RecentSearchItem(val recentSearch: RecentSearch, val position: Int)
