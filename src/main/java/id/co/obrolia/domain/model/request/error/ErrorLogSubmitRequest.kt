/*
 * Base error-log request whose toMap holds only the event name; subclasses add their own keys.
 */
package id.co.obrolia.domain.model.request.error

open class ErrorLogSubmitRequest(
    open val event: String,
    open val exception: Exception,
) {
    open fun toMap(): Map<String, Any> {
        val result = HashMap<String, Any>()
        result["event"] = event
        return result
    }
}
