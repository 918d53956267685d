package id.co.obrolia.presentation.utils.view.tournament_join_member_field

enum class TournamentJoinMemberPaymentStatusType(val type: String) {
    PAID("paid"),
    PENDING("pending");

    companion object {
        /**
         * Case is ignored, and anything other than "paid", including unknown values, becomes
         * PENDING.
         */
        fun parse(type: String): TournamentJoinMemberPaymentStatusType = when(type.lowercase()) {
            PAID.type -> PAID
            else -> PENDING
        }
    }
}
