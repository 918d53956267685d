/*
 * Holds a callback field name with an untyped value that may be any object.
 */
package id.co.obrolia.data.model.remote.auth

data class Output(
    val name: String? = null,
    val value: Any? = null,
)
