/*
 * Parcelable author record with a required name and optional username and avatar.
 */
package id.co.obrolia.domain.model.entity.content.author

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AuthorData(
        val name: String,
        val username: String?,
        val avatar: String?
) : Parcelable
