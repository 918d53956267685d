package id.co.obrolia.data.remote.response.garviria

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CloudGamingGameplayResponse(
	val sessionId: String? = null,
	val uri: String? = null,
	val webUri: String? = null,
	val ipTracker: String? = null
) : Parcelable
