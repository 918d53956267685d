/*
 * Holds one authentication callback's type plus its output and input name/value lists.
 */
package id.co.obrolia.data.model.remote.auth

data class CallbackResponse(
    val type: String? = null,
    val output: List<Output>? = null,
    val input: List<Output>? = null,
)
