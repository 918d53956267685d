/*
 * Converts tag responses into TagData. mapFromResponseList accepts a list of unknown element type
 * and sends each TagsModel through mapFromTagsModel.
 */
package id.co.obrolia.model.tag

import id.co.obrolia.data.remote.response.general.TagsModel

class TagData(
    var id: String? = null,
    var slug: String? = null,
    var name: String? = null
) : TagDataMapper {

    fun mapFromResponseList(list: List<*>?): List<TagData?>? {
        // Elements that are not TagsModel become null instead of being dropped, so the output
        // keeps the input's size and order.
        return list?.map { if (it is TagsModel) mapFromTagsModel(it) else null }
    }

    fun mapFromTagsModel(response: TagsModel): TagData {
        return TagData().apply {
            this.id = response.id.toString()
            this.name = response.slug
            this.slug = response.slug
        }
    }
}
