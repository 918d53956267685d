/*
 * Error-log request for stopping acceleration; toMap copies the base map and adds status, error
 * code and message, with a placeholder for a null message.
 */
package id.co.obrolia.domain.model.request.error

class ErrorLogStopAccelerationSubmitRequest(
    override val event: String = "stop acceleration",
    override val exception: Exception,
    val statusCode: String,
    val code: String,
    val message: String?,
) : ErrorLogSubmitRequest(event, exception) {

    override fun toMap(): Map<String, Any> {
        return super.toMap().toMutableMap().apply {
            put("statusCode", statusCode)
            put("errorCode", code)
            put("message", message ?: "no message found")
        }.toMap()
    }
}
