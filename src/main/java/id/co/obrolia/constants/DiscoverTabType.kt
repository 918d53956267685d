/*
 * Numbers the discover tabs from 0 to 8, and each type value equals the constant's ordinal.
 */
package id.co.obrolia.constants

enum class DiscoverTabType(val type: Int) {
    LATEST(0),
    HIGHLIGHT(1),
    POPULAR(2),
    VIDEO(3),
    LIVE(4),
    INFLUENCER(5),
    TIPS_TRICK(6),
    JUST_FOR_FUN(7),
    FOR_YOU(8)
}
