/*
 * Carries four nullable string fields, all null by default, for one request.
 */
package id.co.obrolia.data.remote.request.my_badges

data class MyBadgesHistoryPointRequest(
    var id: String? = null,
    var region: String? = null,
    var province: String? = null,
    var games: String? = null
)
