package ixdemex

import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.matchmaking.MatchmakingFindTeammateData
import id.co.obrolia.model.profile.GetProfileData

/**
 * Three groups of callbacks, one each for the teammate list, the profile and the save. Each group
 * gets its own loading, error and result calls.
 */
interface FindTeammateView {
    fun showCollectionLoading(isLoading: Boolean)
    fun showTeammates(teammates: List<MatchmakingFindTeammateData>, pagination: PaginationData)
    fun showEmptyCollection()
    fun showCollectionError(message: String?)

    fun showProfileError(message: String?)
    fun showProfile(profile: GetProfileData)
    fun showProfileLoading(isLoading: Boolean)

    fun showSaveError(message: String?)
    fun showSaveResult(showOnMatchMaking: Boolean)
    fun showSaveLoading(isLoading: Boolean)
}
