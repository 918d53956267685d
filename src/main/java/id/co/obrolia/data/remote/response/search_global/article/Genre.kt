package id.co.obrolia.data.remote.response.search_global.article

/**
 * A game's genre in an article search result.
 */
data class Genre(
        val id: Int = 0,
        val name: String? = null
)
