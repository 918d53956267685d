/*
 * Exception subtype that can be thrown with or without a message.
 */
package com.peldavik.commons.core.exception

class AuthorizedException : Exception {
    constructor() : super()
    constructor(message: String) : super(message)
}
