package id.co.obrolia.model.preferred_post_game

import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGamesResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface PreferredPostGameDataMapper : ResponseMapper<PreferredPostGameData, PreferredPostGamesResponse.Game> {
    override fun mapFromResponse(
        response: PreferredPostGamesResponse.Game?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): PreferredPostGameData {
        // Builds a fresh object each call. The receiver's own fields are neither read nor changed.
        val result = PreferredPostGameData()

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
