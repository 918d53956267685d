package id.co.obrolia.data.remote.response.search_global.article

/**
 * A game's platform in an article search result.
 */
data class Platform(
        val id: Int = 0,
        val name: String? = null
)
