/*
 * Carries one search text; the adapter posts it when the "search for" row is tapped.
 */
package app.search2

class SearchKeyword(search: String) {

    val query: String = search
}
