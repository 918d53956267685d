/*
 * Carries an ArticleType as an event. Equality, hashing and toString depend only on that type, so
 * two events built with the same type compare equal and hash alike.
 */
package app.tabs

import id.co.obrolia.constants.ArticleType

class TabPositionEvent(private val type: ArticleType) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TabPositionEvent) return false

        return type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "TabPositionEvent(type=$type)"
    }
}
