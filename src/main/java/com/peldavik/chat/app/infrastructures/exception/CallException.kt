/*
 * Exception subclass passing no-arg, message, and message-with-cause constructors straight
 * through.
 */
package com.peldavik.chat.app.infrastructures.exception

class CallException : Exception {
    constructor() : super()

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)
}
