/*
 * Gson reads a matchmaking approval reply from JSON into this class, and the class is
 * Serializable.
 */
package id.co.obrolia.data.remote.response.matchmaking

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MatchmakingApproveResponse(

	val isMatch: Boolean = false,

	@SerializedName("peldavik_user_id_from")
	val peldavikUserIdFrom: String? = null,

	@SerializedName("peldavik_user_id_to")
	val peldavikUserIdTo: String? = null,

	@SerializedName("dm_id")
	val dmId: String? = null
) : Serializable
