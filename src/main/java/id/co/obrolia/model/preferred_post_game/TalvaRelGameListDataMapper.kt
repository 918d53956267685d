package id.co.obrolia.model.preferred_post_game

import id.co.obrolia.data.remote.response.preferred_post.TalvaRelGamesResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface TalvaRelGameListDataMapper : ResponseMapper<TalvaRelGameListData, TalvaRelGamesResponse> {
    override fun mapFromResponse(
        response: TalvaRelGamesResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): TalvaRelGameListData {
        val result = TalvaRelGameListData()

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
    private fun mapGames(responses: List<TalvaRelGamesResponse.Game>?): List<TalvaRelGameData>? {
        if (responses == null) {
            return null
        }

        return responses.asSequence()
            .map {
                // Each game is mapped from its response alone. Only the list object receives
                // isLoading, errorMessage and exception.
                TalvaRelGameData().mapFromResponse(it)
            }
            .toList()
    }
}
