package id.co.obrolia.domain.model.request.tournament.join

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class TournamentJoinMemberEmailRequest(
  override var accessToken: String? = null,
  val tournamentSlug: String,
  val email: String
) : AuthorizationRequest(accessToken = accessToken) {
  var language: String = "en"

  /**
   * Copies the inherited headers and then sets Accept-Language, so this value wins over any the
   * parent map already holds.
   */
  override val headers: Map<String, Any> get() {
    val map = super.headers.toMutableMap()
    map["Accept-Language"] = language

    return map
  }

  /**
   * Only the email goes into the params. The slug and language travel elsewhere.
   */
  fun getParams(): Map<String, Any> {
    val map = HashMap<String, Any>()
    map["email"] = email

    return map
  }
}
