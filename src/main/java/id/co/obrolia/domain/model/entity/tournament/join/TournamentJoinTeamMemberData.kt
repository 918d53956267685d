package id.co.obrolia.domain.model.entity.tournament.join

import id.co.obrolia.constants.TransactionStatus
import id.co.obrolia.domain.model.entity.region.DistrictData
import java.io.File

/**
 * Mutable state for one team member. type defaults to MEMBER, and every other field starts null
 * until it is set.
 */
class TournamentJoinTeamMemberData {
    var type: TournamentJoinTeamMemberType = TournamentJoinTeamMemberType.MEMBER
    var credential: String? = null
    var district: DistrictData? = null
    var email: String? = null
    var idCard: File? = null
    var memberId: String? = null
    var nickname: String? = null
    var paymentStatus: TransactionStatus? = null
    var phoneNumber: String? = null
    var username: String? = null
}
