/*
 * Builder-style holder for the optional AuthorizedListener; the setter returns this so calls can
 * be chained.
 */
package com.peldavik.friend

class FriendConfig {
    var authorizedListener: AuthorizedListener? = null
        private set

    fun setAuthorizedListener(authorizedListener: AuthorizedListener?): FriendConfig {
        this.authorizedListener = authorizedListener
        return this
    }
}
