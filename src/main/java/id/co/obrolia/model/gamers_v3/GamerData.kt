/*
 * Holds a gamer's name, username and avatar, with view type 100 by default.
 */
package id.co.obrolia.model.gamers_v3

class GamerData(
    private val fullName: String? = null,
    private val username: String? = null,
    private val avatar: String? = null,
    private val viewType: Int = 100
)
