/*
 * Holds a Gson-parsed status flag, which stays null when the key is absent.
 */
package id.co.obrolia.data.model.remote.profile.check

import com.google.gson.annotations.SerializedName

data class ProfileAvailabilityResponse(

	@SerializedName("status")
	val status: Boolean? = null
)
