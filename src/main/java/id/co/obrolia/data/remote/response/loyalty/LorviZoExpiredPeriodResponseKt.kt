package id.co.obrolia.data.remote.response.loyalty

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

// Converts any object into the response type through a Gson JSON round trip.
fun Any?.toLorviZoExpiredPeriodResponse(): LorviZoExpiredPeriodResponse? {
	val toJson = Gson().toJson(this)
	val listType = object : TypeToken<LorviZoExpiredPeriodResponse>() {}.type

	// A JSON null input gives a null result; fields missing from the source stay null.
	return Gson().fromJson<LorviZoExpiredPeriodResponse>(toJson, listType)
}
