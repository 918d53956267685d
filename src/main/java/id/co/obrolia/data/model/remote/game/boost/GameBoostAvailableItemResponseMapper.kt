/*
 * Marker interface with no members, implemented by GameBoostAvailableItemResponse.
 */
package id.co.obrolia.data.model.remote.game.boost

interface GameBoostAvailableItemResponseMapper
