/*
 * Mutable rank and value strings, both empty by default.
 */
package id.co.obrolia.domain.model.entity.prize

class PrizeData (
    var rank: String = "",
    var value: String = "",
)
