/*
 * Builds a random string of the requested length from the 62 ASCII letters and digits; a length
 * below 1 yields an empty string.
 */
package com.peldavik.chat.app.misc

import kotlin.random.Random

object RandomStringGenerator {
    fun generate(length: Int): String {
        val charspool = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        return (1..length)
            .map { Random.nextInt(0, charspool.size) }
            .map { i -> charspool[i] }
            .joinToString("")
    }
}
