/*
 * Wraps a mutable, nullable game slug that starts as null; as a plain class, instances compare by
 * identity.
 */
package id.co.obrolia.data.remote.request.game

class GameFollowRequest constructor(
	var slug: String? = null
)
