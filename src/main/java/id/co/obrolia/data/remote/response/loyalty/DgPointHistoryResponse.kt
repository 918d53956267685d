package id.co.obrolia.data.remote.response.loyalty

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Gson can skip the constructor here, so createdDate may still end up null.
 */
@Parcelize
data class DgPointHistoryResponse(
	val points: Int,

	private val balance: Int,

	val description: String?,

	val createdDate: String,

	val expiredDate: String?,

	val type: String?,

	@SerializedName("referenceID")
	val referenceID: String?,

	val catalogueCode: String?,

	val catalogueName: String?,

	val dataJSON: String?,

	val transactionCode: String?,
) : Parcelable
