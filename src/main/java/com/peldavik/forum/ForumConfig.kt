/*
 * Mutable holder for an optional AuthorizedListener; the setter returns this so that calls can be
 * chained.
 */
package com.peldavik.forum

class ForumConfig {
    private var authorizedListener: AuthorizedListener? = null

    fun setAuthorizedListener(authorizedListener: AuthorizedListener?): ForumConfig {
        this.authorizedListener = authorizedListener
        return this
    }

    fun getAuthorizedListener(): AuthorizedListener? {
        return authorizedListener
    }
}
