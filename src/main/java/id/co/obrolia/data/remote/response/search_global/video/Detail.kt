package id.co.obrolia.data.remote.response.search_global.video

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The video's slug and title in each locale, under "data".
 */
@Parcelize
data class Detail(
	@SerializedName("data")
	val data: List<DataX>
):Parcelable
