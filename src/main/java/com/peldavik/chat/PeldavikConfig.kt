/*
 * Holds the host's AuthorizedListener, which PeldavikApplication uses for navigation, and its
 * setter returns this for chaining.
 */
package com.peldavik.chat

class PeldavikConfig {
    private var authorizedListener: AuthorizedListener? = null

    fun getAuthorizedListener(): AuthorizedListener? {
        return authorizedListener
    }

    fun setAuthorizedListener(authorizedListener: AuthorizedListener?): PeldavikConfig {
        this.authorizedListener = authorizedListener
        return this
    }
}
