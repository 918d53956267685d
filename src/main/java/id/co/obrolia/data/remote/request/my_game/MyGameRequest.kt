/*
 * Wraps one required game id string, which has no default value.
 */
package id.co.obrolia.data.remote.request.my_game

data class MyGameRequest(
    var gameId: String,
)
