package id.co.obrolia.domain.model.request.game.tournament

import id.co.obrolia.domain.model.request.platform.tournament.PlatformTournamentCollectionFetchingRequest

/**
 * keyword and platformId are not passed to the parent; isGameIncluded is always true.
 */
class GameTournamentCollectionFetchingRequest(
    override var accessToken: String? = null,
    val keyword: String? = null,
    val platformId: String? = null,
) : PlatformTournamentCollectionFetchingRequest(
    accessToken = accessToken,
    isGameIncluded = true,
)
