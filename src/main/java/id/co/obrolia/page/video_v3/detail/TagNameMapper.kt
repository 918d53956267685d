/*
 * Maps a tag to its name, or to an empty string when the name is null.
 */
package id.co.obrolia.page.video_v3.detail

import id.co.obrolia.domain.model.entity.content.tag.TagData

object TagNameMapper : (TagData) -> CharSequence {
    override fun invoke(it: TagData) = it.name ?: ""
}
