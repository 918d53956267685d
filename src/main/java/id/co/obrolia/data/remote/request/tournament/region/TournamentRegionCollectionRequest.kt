/*
 * Plain holder of paging, keyword and country filters, with countryId preset unless replaced.
 */
package id.co.obrolia.data.remote.request.tournament.region

open class TournamentRegionCollectionRequest(
    var limit: String? = null,
    var page: Int = 0,
    var keyword: String? = null,
    var countryId: String? = "1",
)
