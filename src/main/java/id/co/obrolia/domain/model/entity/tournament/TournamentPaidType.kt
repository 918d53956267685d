/*
 * Payment mode stored as an integer code: 0 FREE, 1 PAID, 2 PAID_MEMBER.
 */
package id.co.obrolia.domain.model.entity.tournament

enum class TournamentPaidType(val type: Int) {
    FREE(0),
    PAID(1),
    PAID_MEMBER(2)
    ;

    companion object {
        /**
         * Maps a code back to its mode. Null, or any code other than 0, 1 or 2, throws
         * IllegalArgumentException.
         */
        fun fromType(type: Int?): TournamentPaidType {
            return when (type) {
                FREE.type -> FREE
                PAID.type -> PAID
                PAID_MEMBER.type -> PAID_MEMBER
                else -> throw IllegalArgumentException("unknown type")
            }
        }
    }
}
