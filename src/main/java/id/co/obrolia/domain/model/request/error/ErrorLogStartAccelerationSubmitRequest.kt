/*
 * Error-log request for a failed start of acceleration; toMap copies the base map and adds status,
 * error code, message, phone number and package name.
 */
package id.co.obrolia.domain.model.request.error

class ErrorLogStartAccelerationSubmitRequest(
    override val event: String = "Start Acceleration",
    override val exception: Exception,
    val statusCode: String,
    val code: String,
    val message: String?,
    val phoneNumber: String,
    val packageName: String,
) : ErrorLogSubmitRequest(event, exception) {

    override fun toMap(): Map<String, Any> {
        return super.toMap().toMutableMap().apply {
            put("statusCode", statusCode)
            put("errorCode", code)
            // A null message becomes a fixed placeholder, since the map's values are non-null.
            put("message", message ?: "no message found")
            put("phoneNumber", phoneNumber)
            put("packageName", packageName)
        }.toMap()
    }
}
