/*
 * Collection request that adds an optional name filter to CollectionRequest's fields.
 */
package id.co.obrolia.data.remote.request.tournament.game

import id.co.obrolia.data.remote.request.base.CollectionRequest

open class TournamentGameCollectionRequest(var name: String? = null): CollectionRequest()
