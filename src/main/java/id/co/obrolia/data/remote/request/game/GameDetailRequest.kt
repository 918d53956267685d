/*
 * Carries one nullable game slug; as a data class, two requests with the same slug compare equal.
 */
package id.co.obrolia.data.remote.request.game

data class GameDetailRequest constructor(
	var slug: String? = null
)
