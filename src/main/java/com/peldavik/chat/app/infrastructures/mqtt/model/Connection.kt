/*
 * Holds the settings for reaching an MQTT broker and builds the client id and server URI from
 * them.
 */
package com.peldavik.chat.app.infrastructures.mqtt.model

import android.content.Context

data class Connection(
        val context: Context,
        val brokerUrl: String,
        val clientId: String,
        val port: Int,
        val tlsConnection: Boolean
) {
    fun builderClientId(): String? {
        // Seconds since the epoch, so clientId "abc" at 1700000000 gives "abc-android-1700000000",
        // and ids built within the same second are equal.
        val unix = System.currentTimeMillis() / 1000L
        return "$clientId-android-$unix"
    }

    fun builderHost(): String? {
        var serverUri: String? = null
        if (!tlsConnection) {
            serverUri = String.format("ssl://%s:%s", brokerUrl, port)
        }
        if (tlsConnection) {
            serverUri = String.format("tls://%s:%s", brokerUrl, port)
        }
        return serverUri
    }
}
