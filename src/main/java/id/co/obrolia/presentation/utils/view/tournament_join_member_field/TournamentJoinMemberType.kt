package id.co.obrolia.presentation.utils.view.tournament_join_member_field

enum class TournamentJoinMemberType(val type: String) {
    CAPTAIN("captain"),
    MEMBER("member"),
    SUBSTITUTION("substitution"),
    COACH("coach")
    ;

    companion object {
        /**
         * Case is ignored. Unlike the payment status parser, an unknown value throws instead of
         * falling back.
         */
        fun parse(type: String): TournamentJoinMemberType = when(type.lowercase()) {
            CAPTAIN.type -> CAPTAIN
            MEMBER.type -> MEMBER
            SUBSTITUTION.type -> SUBSTITUTION
            COACH.type -> COACH
            else -> throw IllegalArgumentException("wrong type of param")
        }
    }
}
