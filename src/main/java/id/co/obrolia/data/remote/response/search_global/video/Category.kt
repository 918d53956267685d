package id.co.obrolia.data.remote.response.search_global.video

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The video's category; its names per locale sit under data.data.
 */
@Parcelize
data class Category(
	@SerializedName("data")
	val data: Translation
):Parcelable
