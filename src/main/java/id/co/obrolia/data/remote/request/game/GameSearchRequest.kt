/*
 * Groups optional search filters with paging values; the strings default to null, and limit and
 * page default to zero.
 */
package id.co.obrolia.data.remote.request.game

open class GameSearchRequest constructor(
	var name: String? = null,
	var sortBy: String? = null,
	var direction: String? = null,
	var platform: String? = null,
	var limit: Int = 0,
	var page: Int = 0
)
