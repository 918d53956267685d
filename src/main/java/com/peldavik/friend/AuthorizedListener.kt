/*
 * Callback contract that reports whether an id was authorized, with an optional token, or
 * unauthorized, with a header map.
 */
package com.peldavik.friend

import android.content.Context

interface AuthorizedListener {
    fun authorized(context: Context, id: String, token: String? = null)
    fun unAuthorized(context: Context, id: String, headers: Map<String, String>)
}
