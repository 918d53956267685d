package id.co.obrolia.data.remote.request.matchmaking.profile

/**
 * showOnMatchMaking defaults to null, a third state besides true and false.
 */
open class FindTeammateProfileSaveRequest constructor(
	var birthDate: String = "",
	var preferenceTimePlayDay: List<String> = listOf(),
	var preferenceTimePlayHour: List<String> = listOf(),
	var regionId: String = "",
	var regionName: String = "",
	var showOnMatchMaking: Boolean? = null
)
