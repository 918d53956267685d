/*
 * Numbers twelve navigation destinations from DEFAULT at 0 to CHATROOM at 11, and each index
 * equals the constant's ordinal.
 */
package id.co.obrolia.constants

enum class NavigationType(val index: Int) {
    DEFAULT(0),
    HOME(1),
    DISCOVER(2),
    STORE(3),
    ESPORT(4),
    FAVORITES(5),
    INBOX(6),
    ACCOUNT(7),
    HIGHLIGHT(8),
    LEADERBOARD(9),
    INFLUENCER(10),
    CHATROOM(11)
}
