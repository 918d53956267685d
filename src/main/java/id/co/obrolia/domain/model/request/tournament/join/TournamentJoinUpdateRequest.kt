package id.co.obrolia.domain.model.request.tournament.join

import network.RequestBodyUtils
import id.co.obrolia.domain.model.entity.tournament.join.TournamentJoinTeamMemberData
import id.co.obrolia.domain.model.entity.tournament.join.TournamentJoinTeamMemberType
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Same wire format as the join submission, but the logo is set after construction instead of being
 * passed in.
 */
class TournamentJoinUpdateRequest(
  override var accessToken: String? = null,
  val slug: String,
  val teamName: String?,
  val participants: List<TournamentJoinTeamMemberData>,
  val registrationId: String,
) : AuthorizationRequest(accessToken = accessToken) {
  /**
   * Must be assigned before getMultipartFormRequestBody is called. Left null, it adds no
   * team[logo] part.
   */
  var teamLogo: File? = null
  var language: String = "en"

  override val headers: Map<String, Any> get() {
    // The parent headers are copied first, so this Accept-Language replaces any value they carry.
    val map = super.headers.toMutableMap()
    map["Accept-Language"] = language

    return map
  }

  fun getMultipartFormRequestBody(): List<MultipartBody.Part> {
    val parts = mutableListOf<MultipartBody.Part>()
    teamLogo?.let {
      val requestBody =
        RequestBodyUtils.createImagePart("team[logo]", it)
      parts.add(requestBody)
    }

    // Keys use the member's list position whether or not earlier members had cards. This keeps
    // each identity file paired with the same participant's text fields.
    participants.forEachIndexed { index: Int, teamMember: TournamentJoinTeamMemberData ->
      if (teamMember.idCard != null) {
        val requestBody = RequestBodyUtils.createImagePart(
          "participants[$index][identity]",
          teamMember.idCard!!
        )

        parts.add(requestBody)
      }
    }

    return parts
  }

  fun getFormRequestBody(): Map<String, RequestBody> {
    val map = HashMap<String, RequestBody>()

    // team[name] is present even when teamName is null.
    val team1 = RequestBodyUtils.createStringBody(teamName ?: "")
    map["team[name]"] = team1
    participants.forEachIndexed { index, teamJoinParticipant ->
      val name = RequestBodyUtils.createStringBody("")
      map["participants[$index][name]"] = name

      val credential = RequestBodyUtils.createStringBody(teamJoinParticipant.credential)
      map["participants[$index][credential]"] = credential

      val email = RequestBodyUtils.createStringBody(teamJoinParticipant.email)
      map["participants[$index][email]"] = email

      val phone = RequestBodyUtils.createStringBody(teamJoinParticipant.phoneNumber)
      map["participants[$index][phone]"] = phone

      val phone2 = RequestBodyUtils.createStringBody(teamJoinParticipant.phoneNumber)
      map["participants[$index][phone]"] = phone2

      val ign = RequestBodyUtils.createStringBody(teamJoinParticipant.nickname)
      map["participants[$index][ign]"] = ign

      val userGameId = RequestBodyUtils.createStringBody("")
      map["participants[$index][userGameId]"] = userGameId

      val districtId = RequestBodyUtils.createStringBody(teamJoinParticipant.district?.id ?: "")
      map["participants[$index][districtId]"] = districtId

      // The flags derive from one type, so no participant is marked as more than one of
      // substitute, captain and coach.
      val isSubstitute = RequestBodyUtils.createStringBody(
        if (teamJoinParticipant.type == TournamentJoinTeamMemberType.SUBSTITUTION) "1" else "0"
      )
      map["participants[$index][isSubstitute]"] = isSubstitute

      val isCaptain = RequestBodyUtils.createStringBody(
        if (teamJoinParticipant.type == TournamentJoinTeamMemberType.CAPTAIN) "1" else "0"
      )
      map["participants[$index][isCaptain]"] = isCaptain

      val isCoach = RequestBodyUtils.createStringBody(
        if (teamJoinParticipant.type == TournamentJoinTeamMemberType.COACH) "1" else "0"
      )
      map["participants[$index][isCoach]"] = isCoach
    }

    return map
  }
}
