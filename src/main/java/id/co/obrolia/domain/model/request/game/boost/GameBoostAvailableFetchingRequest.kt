/*
 * Wraps one package name as the input of a fetch request.
 */
package id.co.obrolia.domain.model.request.game.boost

class GameBoostAvailableFetchingRequest(val packageName: String)
