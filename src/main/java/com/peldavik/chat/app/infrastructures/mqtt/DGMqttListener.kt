/*
 * Callbacks for MQTT connection events: connected, failed, connection lost and disconnected.
 */
package com.peldavik.chat.app.infrastructures.mqtt

interface DGMqttListener {
    fun onSuccessConnected()
    fun onFailed()
    fun onConnectionLost()
    fun onSuccessDisconnected()
}
