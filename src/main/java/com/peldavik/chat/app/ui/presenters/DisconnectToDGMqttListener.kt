/*
 * MQTT listener that reacts only to a successful disconnect, by asking the shared client instance,
 * if one exists, to disconnect from the server; other events are ignored.
 */
package com.peldavik.chat.app.ui.presenters

import com.peldavik.chat.app.infrastructures.mqtt.DGMqttClient
import com.peldavik.chat.app.infrastructures.mqtt.DGMqttListener

class DisconnectToDGMqttListener: DGMqttListener {

    override fun onSuccessDisconnected() {
        DGMqttClient.getInstance()?.disconnectFromServer()
    }

    override fun onSuccessConnected() {

    }

    override fun onFailed() {

    }

    override fun onConnectionLost() {

    }
}
