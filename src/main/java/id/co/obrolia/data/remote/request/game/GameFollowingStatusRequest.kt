/*
 * Keeps the game slug in a private property, so callers can supply it only when constructing the
 * request.
 */
package id.co.obrolia.data.remote.request.game

class GameFollowingStatusRequest constructor(
                             private var slug: String? = null)
