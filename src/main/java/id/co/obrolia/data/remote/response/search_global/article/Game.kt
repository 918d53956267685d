/*
 * Describes a game by genre, id, name and platform, with value equality. Every field is private
 * and has no accessor in this class, so the shown code exposes it only through equals, hashCode
 * and toString.
 */
package id.co.obrolia.data.remote.response.search_global.article

class Game {
    private var genre: Genre? = null
    private var id = 0
    private var name: String? = null
    private var platform: Platform? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Game) return false
        if (genre != other.genre) return false
        if (id != other.id) return false
        if (name != other.name) return false
        // The last comparison is returned directly, so reaching it means every earlier field
        // already matched.
        return platform == other.platform
    }

    /**
     * An absent genre, name or platform counts as zero. Equals compares the same nulls without
     * failing.
     */
    override fun hashCode(): Int {
        var result = genre?.hashCode() ?: 0
        result = 31 * result + id
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (platform?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Game(genre=$genre, id=$id, name=$name, platform=$platform)"
    }
}
