/*
 * Parcelable tag identified by a required slug, with an optional name.
 */
package id.co.obrolia.domain.model.entity.content.tag

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TagData(
        val slug: String,
        val name: String?
) : Parcelable
