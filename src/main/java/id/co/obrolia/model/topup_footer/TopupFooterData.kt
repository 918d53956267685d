/*
 * Holds one top-up footer entry and maps content responses into it; the mapping methods build new
 * instances and never touch the receiver's fields.
 */
package id.co.obrolia.model.topup_footer

import id.co.obrolia.data.remote.response.content.ContentResponse

class TopupFooterData {

    var content: String? = null
    var image: String? = null
    var contentDesc: String? = null

    fun fromContent(content: ContentResponse.Content?): TopupFooterData? {
        return if (content == null) {
            null
        } else {
            val data = TopupFooterData()

            data.content = content.contents
            data.image = content.image
            data.contentDesc = content.contentDesc

            data
        }
    }

    fun fromContentList(list: List<ContentResponse.Content>?): List<TopupFooterData?>? {
        // A null or empty input yields null, not an empty list.
        if (list.isNullOrEmpty()) return null
        return list.asSequence().map { fromContent(it) }.toList()
    }

}
