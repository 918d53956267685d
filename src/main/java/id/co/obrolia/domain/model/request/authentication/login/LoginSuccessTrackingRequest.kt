package id.co.obrolia.domain.model.request.authentication.login

class LoginSuccessTrackingRequest(
    val accessToken: String,
    val event: String
) {

    // The event is only sent when it is not empty
    fun buildBody(): Map<String, Any> {
        // An empty event gives an empty map, not one with an empty value.
        val body = HashMap<String, Any>()
        if (event.isNotEmpty()) {
            body["event"] = event
        }
        return body
    }

    fun buildHeaders(): Map<String, Any> = hashMapOf(
        "Authorization" to accessToken
    )

}
