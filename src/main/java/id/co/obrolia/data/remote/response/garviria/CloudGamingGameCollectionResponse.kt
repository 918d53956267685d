package id.co.obrolia.data.remote.response.garviria

import android.os.Parcelable
import id.co.obrolia.data.remote.response.BaseMetaResponse
import kotlinx.parcelize.Parcelize

/**
 * Both fields are nullable without defaults, so callers must null-check each.
 */
@Parcelize
data class CloudGamingGameCollectionResponse(
	val data: List<CloudGamingGameResponse>?,
	val meta: BaseMetaResponse?
) : Parcelable
