/*
 * Tournament type keys online, offline and hybrid as lowercase strings; the companion is empty.
 */
package id.co.obrolia.domain.model.entity.tournament

enum class TournamentTypeData(val type: String) {
    ONLINE("online"),
    OFFLINE("offline"),
    HYBRID("hybrid")
    ;

    companion object
}
