package id.co.obrolia.model.preferred_post_game

import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGamesResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface PreferredPostGameListDataMapper : ResponseMapper<PreferredPostGameListData, PreferredPostGamesResponse> {
    override fun mapFromResponse(
        response: PreferredPostGamesResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): PreferredPostGameListData {
        val result = PreferredPostGameListData()

        result.isLoading = isLoading ?: false
        result.errorMessage = errorMessage
        result.exception = exception

        result.games = mapGames(response?.data)

        return result
    }

    /**
     * Null input gives null rather than an empty list, so callers can tell a missing list from an
     * empty one.
     */
    private fun mapGames(responses: List<PreferredPostGamesResponse.Game>?): List<PreferredPostGameData>? {
        if (responses == null) {
            return null
        }

        return responses.asSequence()
            .map {
                // Each game is mapped from its response alone. Only the list object receives
                // isLoading, errorMessage and exception.
                PreferredPostGameData().mapFromResponse(it)
            }
            .toList()
    }
}
