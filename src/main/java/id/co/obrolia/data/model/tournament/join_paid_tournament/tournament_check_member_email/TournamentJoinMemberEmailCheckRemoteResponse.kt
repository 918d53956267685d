package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_check_member_email

import com.google.gson.annotations.SerializedName

/**
 * The JSON key data maps to checkMember, which has no default value.
 */
data class TournamentJoinMemberEmailCheckRemoteResponse(
    @SerializedName("data")
    private var checkMember: TournamentMemberEmail
): CheckMemberEmailMapper
