/*
 * Carries a game's title, slug and id; the adapter posts it when a game suggestion is tapped.
 */
package app.search2

class SearchGameRoute(val title: String, val slug: String, id: String) {

    val gameId: String = id
}
