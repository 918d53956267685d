/*
 * Contract for an MQTT client whose connection settings and event listener are supplied through
 * setters apart from connecting. Subscribing, unsubscribing and publishing take Subscribe and
 * Publish models, and unsubscribing also takes its own listener.
 */
package com.peldavik.chat.app.infrastructures.mqtt

import com.peldavik.chat.app.infrastructures.mqtt.model.Connection
import com.peldavik.chat.app.infrastructures.mqtt.model.Publish
import com.peldavik.chat.app.infrastructures.mqtt.model.Subscribe

interface DgMqttClientInterface {
    fun setConnection(connection: Connection)
    fun setActionListener(listener: DGMqttListener)
    fun connectToServer()
    fun disconnectFromServer()
    fun subscribeTopic(mqttSubscribe: Subscribe)
    fun unSubscribeTopic(mqttSubscribe: Subscribe, dgMqttListener: DGMqttListener)
    fun publishTopic(mqttPublish: Publish)
}
