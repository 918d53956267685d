package id.co.obrolia.domain.model.request.tournament.join

import network.RequestBodyUtils
import id.co.obrolia.domain.model.entity.tournament.join.RalmeToTeamMemberData
import id.co.obrolia.domain.model.entity.tournament.join.RalmeToTeamMemberType
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * File parts come from getMultipartFormRequestBody and text fields from getFormRequestBody. Both
 * key participants by list position, so they must read the same participants list.
 */
class RalmeToSubmittingRequest(
  override var accessToken: String? = null,
  val slug: String,
  private val teamLogo: File? = null,
  val teamName: String?,
  val participants: List<RalmeToTeamMemberData>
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
        RequestBodyUtils.createImagePartFromFile("team[logo]", it)
      parts.add(requestBody)
    }

    // The index is the list position, even when earlier members are skipped. If only members 0 and
    // 2 have ID cards, the parts are participants[0][identity] and participants[2][identity],
    // matching their form fields.
    participants.forEachIndexed { index: Int, teamMember: RalmeToTeamMemberData ->
      if (teamMember.idCard != null) {
        val requestBody =
          RequestBodyUtils.createImagePartFromFile(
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
    val team1 = RequestBodyUtils.createPartFromString(teamName ?: "")
    map["team[name]"] = team1
    participants.forEachIndexed { index, teamJoinParticipant ->
      val name = RequestBodyUtils.createPartFromString("")
      map["participants[$index][name]"] = name

      val credential = RequestBodyUtils.createPartFromString(teamJoinParticipant.credential)
      map["participants[$index][credential]"] = credential

      val email = RequestBodyUtils.createPartFromString(teamJoinParticipant.email)
      map["participants[$index][email]"] = email

      val phone = RequestBodyUtils.createPartFromString(teamJoinParticipant.phoneNumber)
      map["participants[$index][phone]"] = phone

      val ign = RequestBodyUtils.createPartFromString(teamJoinParticipant.nickname)
      map["participants[$index][ign]"] = ign

      val userGameId = RequestBodyUtils.createPartFromString("")
      map["participants[$index][userGameId]"] = userGameId

      val districtId = RequestBodyUtils.createPartFromString(teamJoinParticipant.district?.id ?: "")
      map["participants[$index][districtId]"] = districtId

      // All three flags come from one type, so at most one of isSubstitute, isCaptain and isCoach
      // is "1". Any other type sends all three as "0".
      val isSubstitute = RequestBodyUtils.createPartFromString(
        if (teamJoinParticipant.type == RalmeToTeamMemberType.SUBSTITUTION) "1" else "0"
      )
      map["participants[$index][isSubstitute]"] = isSubstitute

      val isCaptain = RequestBodyUtils.createPartFromString(
        if (teamJoinParticipant.type == RalmeToTeamMemberType.CAPTAIN) "1" else "0"
      )
      map["participants[$index][isCaptain]"] = isCaptain

      val isCoach = RequestBodyUtils.createPartFromString(
        if (teamJoinParticipant.type == RalmeToTeamMemberType.COACH) "1" else "0"
      )
      map["participants[$index][isCoach]"] = isCoach
    }

    return map
  }
}
