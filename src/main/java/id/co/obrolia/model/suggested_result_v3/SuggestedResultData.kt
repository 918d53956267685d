/*
 * Carries one search suggestion: its type, id, image, description and search keyword, with name
 * and slug held as IdEnResponse. All fields are private, and viewType defaults to 100.
 */
package id.co.obrolia.model.suggested_result_v3

import id.co.obrolia.data.remote.response.IdEnResponse

class SuggestedResultData(
    private val type: String? = null,
    private val id: String? = null,
    private val name: IdEnResponse? = null,
    private val image: String? = null,
    private val slug: IdEnResponse? = null,
    private val desc: String? = null,
    private val searchKeyword: String? = null,
    private val viewType: Int = 100
) {
}
