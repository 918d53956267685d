package id.co.obrolia.model.preferred_post_game

import id.co.obrolia.data.remote.response.preferred_post.TalvaRelGamesResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface TalvaRelGameDataMapper : ResponseMapper<TalvaRelGameData, TalvaRelGamesResponse.Game> {
    override fun mapFromResponse(
        response: TalvaRelGamesResponse.Game?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): TalvaRelGameData {
        // Builds a fresh object each call. The receiver's own fields are neither read nor changed.
        val result = TalvaRelGameData()

        result.isLoading = isLoading ?: false
        result.errorMessage = errorMessage
        result.exception = exception

        result.id = response?.id
        result.name = response?.name
        // A null response or a null flag both map to not followed, so the result always holds a
        // definite Boolean.
        result.userFollowed = response?.isUserFollowed ?: false
        result.image = response?.image
        result.logo = response?.logo

        return result
    }
}
