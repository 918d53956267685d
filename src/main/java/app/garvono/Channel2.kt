/*
 * Holds a channel's id, name and user id, each a mutable nullable string that defaults to empty.
 */
package app.garvono

data class Channel2(
    var channelId: String? = "",
    var channelName: String? = "",
    var peldavikUserId: String? = ""
) {
    override fun toString(): String {
        return "DGChannel(id=$channelId, name=$channelName, peldavikUserId=$peldavikUserId)"
    }
}
