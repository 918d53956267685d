/*
 * Has no SerializedName, so any Gson parsing matches JSON keys to the field names as written; only
 * value is public.
 */
package id.co.obrolia.data.model.tournament.detail

data class DataX(
    private val order: Int?,
    private val prize: String?,
    val value: String?
)
