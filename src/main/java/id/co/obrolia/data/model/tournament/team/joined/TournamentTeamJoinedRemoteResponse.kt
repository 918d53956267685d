/*
 * Maps a Gson-deserialized tournament team registration into the domain TournamentTeamData. The
 * teamData getter returns null unless the nested team has both an id and a name, and otherwise
 * calls toTournamentTeamData. That method walks the team's member list four times, sorting entries
 * by their captain, coach and substitute flags into a captain list, a regular member list, a coach
 * list and a substitution list. Every pass decodes each entry's contact field into email and phone
 * in the same way.
 */
package id.co.obrolia.data.model.tournament.team.joined

import android.util.Base64
import com.google.gson.annotations.SerializedName
import id.co.obrolia.constants.TransactionStatus
import id.co.obrolia.domain.model.entity.region.DistrictData
import id.co.obrolia.domain.model.entity.tournament.join.TournamentJoinTeamMemberData
import id.co.obrolia.domain.model.entity.tournament.join.TournamentJoinTeamMemberType
import id.co.obrolia.domain.model.entity.tournament.team.TournamentTeamData
import java.nio.charset.StandardCharsets
import timber.log.Timber

/**
 * Every field is nullable with a null default, so an absent JSON key leaves its property null;
 * seeding and notes hold whatever raw type Gson produces.
 */
data class TournamentTeamJoinedRemoteResponse(
        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("seeding")
        val seeding: Any? = null,

        @SerializedName("joinDate")
        val joinDate: String? = null,

        @SerializedName("isComplete")
        val isComplete: Int? = null,

        @SerializedName("status")
        val status: Int? = null,

        @SerializedName("notes")
        val notes: Any? = null,

        @SerializedName("team")
        val team: Team? = null

) : TournamentTeamJoinedDTO {

        // The encoded contact field carries a 5-character prefix before the Base64 payload "email,phone".
        override val teamData: TournamentTeamData?
                get() = if (team?.id == null || team?.teamName == null) null else toTournamentTeamData()

        /**
         * Assumes team, its id and its name are non-null, which the teamData getter checks first;
         * calling it directly without them throws NullPointerException. A missing member list
         * yields empty lists rather than null.
         */
        fun toTournamentTeamData(): TournamentTeamData {
                // The third constructor argument holds the entries whose isCaptain is true;
                // several flagged captains give several entries.
                return TournamentTeamData(team!!.id!!, team.teamName!!,
                        team.teamMember?.data?.asSequence()?.filter { it.isCaptain == true }?.map {
                                val member = TournamentJoinTeamMemberData()
                                member.nickname = it.name
                                Timber.d(it.epen!!.removeRange(0, 5))

                                // Decodes the payload after the prefix and keeps the text before
                                // the first comma; a decoded text "x,y" gives email "x" here and
                                // phone "y" on the next line. A null contact field throws, and a
                                // payload without a comma makes the phone lookup throw
                                // IndexOutOfBoundsException.
                                member.email = String(Base64.decode(it.epen!!.removeRange(0, 5), Base64.DEFAULT), StandardCharsets.UTF_8).split(",")[0]
                                member.phoneNumber = String(Base64.decode(it.epen!!.removeRange(0, 5), Base64.DEFAULT), StandardCharsets.UTF_8).split(",")[1]
                                member.username = it.usernameDg
                                if (it.district != null) {
                                        // Set only when the district object exists, but then both
                                        // its id and its name must be non-null.
                                        member.district = DistrictData(it.district!!.id!!, it.district!!.name!!)
                                }
                                // When getEnumTransactionStatus returns null, the status falls back to PENDING.
                                member.paymentStatus = TransactionStatus.getEnumTransactionStatus(it.paymentStatus) ?: TransactionStatus.PENDING
                                member.type = TournamentJoinTeamMemberType.CAPTAIN
                                member.memberId = it.id
                                member
                        }?.toList() ?: listOf()).apply {
                        this.logo = team.logo
                        // Only the exact value 1 counts as complete; null, 0 or any other number
                        // gives false.
                        this.isComplete = this@TournamentTeamJoinedRemoteResponse.isComplete == 1
                        // Regular members are the entries with none of the three flags true; a
                        // null flag counts as unset, so an entry with all flags null lands here.
                        this.member = team.teamMember?.data?.asSequence()?.filter { it.isCaptain != true && it.isCoach != true && it.isSubstitute != true }?.map {
                                val member = TournamentJoinTeamMemberData()
                                member.nickname = it.name
                                member.email = String(Base64.decode(it.epen!!.removeRange(0, 5), Base64.DEFAULT), StandardCharsets.UTF_8).split(",")[0]
                                member.phoneNumber = String(Base64.decode(it.epen!!.removeRange(0, 5), Base64.DEFAULT), StandardCharsets.UTF_8).split(",")[1]
                                member.username = it.usernameDg
                                if (it.district != null) {
                                        member.district = DistrictData(it.district!!.id!!, it.district!!.name!!)
                                }
                                member.paymentStatus = TransactionStatus.getEnumTransactionStatus(it.paymentStatus) ?: TransactionStatus.PENDING
                                member.type = TournamentJoinTeamMemberType.MEMBER
                                member.memberId = it.id
                                member
                        }?.toMutableList() ?: mutableListOf()
                        // The coach and substitute filters are independent, so an entry flagged as
                        // both coach and substitute, or as captain and coach, appears in every
                        // matching list.
                        this.coach = team.teamMember?.data?.asSequence()?.filter { it.isCoach == true }?.map {
                                val member = TournamentJoinTeamMemberData()
                                member.nickname = it.name
                                member.email = String(Base64.decode(it.epen!!.removeRange(0, 5), Base64.DEFAULT), StandardCharsets.UTF_8).split(",")[0]
                                member.phoneNumber = String(Base64.decode(it.epen!!.removeRange(0, 5), Base64.DEFAULT), StandardCharsets.UTF_8).split(",")[1]
                                member.username = it.usernameDg
                                if (it.district != null) {
                                        member.district = DistrictData(it.district!!.id!!, it.district!!.name!!)
                                }
                                // Unlike captain and member entries, coach and substitution
                                // entries get no paymentStatus or memberId, so those keep the
                                // TournamentJoinTeamMemberData defaults.
                                member.type = TournamentJoinTeamMemberType.COACH
                                member
                        }?.toMutableList() ?: mutableListOf()
                        // The member, coach and substitution lists are built as mutable lists,
                        // while the captain list is built with toList.
                        this.substitution = team.teamMember?.data?.asSequence()?.filter { it.isSubstitute == true }?.map {
                                val member = TournamentJoinTeamMemberData()
                                member.nickname = it.name
                                member.email = String(Base64.decode(it.epen!!.removeRange(0, 5), Base64.DEFAULT), StandardCharsets.UTF_8).split(",")[0]
                                member.phoneNumber = String(Base64.decode(it.epen!!.removeRange(0, 5), Base64.DEFAULT), StandardCharsets.UTF_8).split(",")[1]
                                member.username = it.usernameDg
                                if (it.district != null) {
                                        member.district = DistrictData(it.district!!.id!!, it.district!!.name!!)
                                }
                                member.type = TournamentJoinTeamMemberType.SUBSTITUTION
                                member
                        }?.toMutableList() ?: mutableListOf()
                }
        }
}
