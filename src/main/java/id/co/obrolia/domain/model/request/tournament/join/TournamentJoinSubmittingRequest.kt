package id.co.obrolia.domain.model.request.tournament.join

import network.RequestBodyUtils
import id.co.obrolia.domain.model.entity.tournament.join.TournamentJoinTeamMemberData
import id.co.obrolia.domain.model.entity.tournament.join.TournamentJoinTeamMemberType
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * File parts come from getMultipartFormRequestBody and text fields from getFormRequestBody. Both
 * key participants by list position, so they must read the same participants list.
 */
class TournamentJoinSubmittingRequest(
  override var accessToken: String? = null,
  val slug: String,
  private val teamLogo: File? = null,
  val teamName: String?,
  val participants: List<TournamentJoinTeamMemberData>
) : AuthorizationRequest(accessToken = accessToken) {
  var language: String = "en"

  override val headers: Map<String, Any> get() {
    // Setting the key after copying the parent headers lets this language override the parent's.
    val map = super.headers.toMutableMap()
    map["Accept-Language"] = language

    return map
  }

  fun getMultipartFormRequestBody(): List<MultipartBody.Part> {
    val parts = mutableListOf<MultipartBody.Part>()
    // With no logo there is no team[logo] part, and the list can end up empty.
    teamLogo?.let {
      val requestBody =
        RequestBodyUtils.createImagePart("team[logo]", it)
      parts.add(requestBody)
    }

    // The index is the list position, even when earlier members are skipped. If only members 0 and
    // 2 have ID cards, the parts are participants[0][identity] and participants[2][identity],
    // matching their form fields.
    participants.forEachIndexed { index: Int, teamMember: TournamentJoinTeamMemberData ->
      if (teamMember.idCard != null) {
        val requestBody =
          RequestBodyUtils.createImagePart(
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

    // team[name] is always sent. A null teamName still produces the key.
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

      val ign = RequestBodyUtils.createStringBody(teamJoinParticipant.nickname)
      map["participants[$index][ign]"] = ign

      val userGameId = RequestBodyUtils.createStringBody("")
      map["participants[$index][userGameId]"] = userGameId

      val districtId = RequestBodyUtils.createStringBody(teamJoinParticipant.district?.id ?: "")
      map["participants[$index][districtId]"] = districtId

      // All three flags come from one type, so at most one of isSubstitute, isCaptain and isCoach
      // is "1". Any other type sends all three as "0".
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
