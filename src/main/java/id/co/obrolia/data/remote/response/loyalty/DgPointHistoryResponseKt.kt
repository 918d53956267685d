package id.co.obrolia.data.remote.response.loyalty

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

// Converts any object into a list of history entries through a Gson JSON round trip.
fun Any?.toDgPointHistoryResponseList(): List<DgPointHistoryResponse> {
	val toJson = Gson().toJson(this)
	// The TypeToken keeps the element type, so Gson builds history objects, not maps.
	val listType = object : TypeToken<List<DgPointHistoryResponse>>() {}.type

	return Gson().fromJson<List<DgPointHistoryResponse>>(toJson, listType)
}
