/*
 * Parcelable wrapper holding a list of DataX items read from the JSON key data.
 */
package id.co.obrolia.data.remote.response.search_global.video

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Translation(

	@SerializedName("data")
	val data: List<DataX>
):Parcelable
