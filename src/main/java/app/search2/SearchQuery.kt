/*
 * Holds one search text string, exposed unchanged as query.
 */
package app.search2

class SearchQuery(search: String) {

    val query: String = search
}
