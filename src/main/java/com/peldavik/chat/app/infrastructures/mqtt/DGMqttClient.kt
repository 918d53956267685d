package com.peldavik.chat.app.infrastructures.mqtt

import com.google.gson.Gson
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.events.DeleteMessageEvent
import com.peldavik.chat.app.infrastructures.events.NewMessageRoomEvent
import com.peldavik.chat.app.infrastructures.events.ReadMessageRoomEvent
import com.peldavik.chat.app.infrastructures.events.SystemEventMessageEvent
import com.peldavik.chat.app.infrastructures.mqtt.model.Connection
import com.peldavik.chat.app.infrastructures.mqtt.model.DeleteMessagePayload
import com.peldavik.chat.app.infrastructures.mqtt.model.MqttPayload
import com.peldavik.chat.app.infrastructures.mqtt.model.NewMessagePayload
import com.peldavik.chat.app.infrastructures.mqtt.model.Publish
import com.peldavik.chat.app.infrastructures.mqtt.model.ReadMessagePayload
import com.peldavik.chat.app.infrastructures.mqtt.model.Subscribe
import com.peldavik.chat.app.infrastructures.mqtt.model.SystemEventMessagePayload
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelDbPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.data.persistences.repositories.RoomV2RepositoryImpl
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelUseCase
import com.peldavik.chat.usecase.GetRoom
import io.reactivex.disposables.CompositeDisposable
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

/**
 * The chat's realtime client (MQTT, on Paho): connects with the given Connection, subscribes the
 * user's topic and posts each payload that arrives as its event on the default EventBus.
 */
class DGMqttClient private constructor() : DgMqttClientInterface, MqttCallback {

    @Inject
    lateinit var userData: UserData

    @Inject
    lateinit var roomDbPersistence: RoomDbPersistence

    @Inject
    lateinit var channelDbPersistence: ChannelDbPersistence

    @Inject
    @field:Named("APIGetRoom")
    lateinit var getRoom: GetRoom

    @Inject
    @field:Named("APIGetChannel")
    lateinit var getChannel: GetRoomChannelUseCase

    @Inject
    lateinit var room: RoomV2RepositoryImpl

    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    private var connection: Connection? = null
    private var listener: DGMqttListener? = null
    private var client: IMqttAsyncClient? = null
    private val gson = Gson()

    init {
        AppComponent.getComponent().inject(this)
    }

    companion object {
        private const val QOS = 1

        @Volatile
        private var instance: DGMqttClient? = null

        @JvmStatic
        fun getInstance(): DGMqttClient? =
            instance ?: synchronized(this) { instance ?: DGMqttClient().also { instance = it } }
    }

    override fun setConnection(connection: Connection) {
        this.connection = connection
    }

    override fun setActionListener(listener: DGMqttListener) {
        this.listener = listener
    }

    fun isConnected(): Boolean = client?.isConnected == true

    override fun connectToServer() {
        val connection = connection ?: return
        client?.let { releaseClient(it) }
        try {
            val mqtt = MqttAsyncClient(connection.builderHost(), connection.builderClientId(), MemoryPersistence())
            mqtt.setCallback(this)
            client = mqtt
            val options = MqttConnectOptions().apply {
                isAutomaticReconnect = true
                isCleanSession = true
                userName = userData.dgUserId.toString()
                password = userData.getDGAccessToken().toCharArray()
            }
            mqtt.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    listener?.onSuccessConnected()
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Timber.e(exception)
                    listener?.onFailed()
                }
            })
        } catch (e: Exception) {
            Timber.e(e)
            listener?.onFailed()
        }
    }

    override fun disconnectFromServer() {
        val mqtt = client ?: return
        try {
            if (mqtt.isConnected) {
                mqtt.disconnect(null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        client = null
                        closeClient(mqtt)
                        listener?.onSuccessDisconnected()
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        Timber.e(exception)
                    }
                })
            } else {
                client = null
                closeClient(mqtt)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun releaseClient(mqtt: IMqttAsyncClient) {
        try {
            if (mqtt.isConnected) {
                mqtt.disconnect(null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        closeClient(mqtt)
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        Timber.e(exception)
                    }
                })
            } else {
                closeClient(mqtt)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun closeClient(mqtt: IMqttAsyncClient) {
        try {
            mqtt.close()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun subscribeTopic(mqttSubscribe: Subscribe) {
        try {
            client?.subscribe(mqttSubscribe.builderTopic(), QOS)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun unSubscribeTopic(mqttSubscribe: Subscribe, dgMqttListener: DGMqttListener) {
        unSubscribeTopic(mqttSubscribe, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                dgMqttListener.onSuccessDisconnected()
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                dgMqttListener.onFailed()
            }
        })
    }

    fun unSubscribeTopic(mqttSubscribe: Subscribe, actionListener: IMqttActionListener) {
        try {
            val mqtt = client
            if (mqtt == null || !mqtt.isConnected) {
                actionListener.onSuccess(null)
                return
            }
            mqtt.unsubscribe(mqttSubscribe.builderTopic(), null, actionListener)
        } catch (e: Exception) {
            Timber.e(e)
            actionListener.onFailure(null, e)
        }
    }

    override fun publishTopic(mqttPublish: Publish) {
        try {
            client?.publish(mqttPublish.builderTopic(), MqttMessage(gson.toJson(mqttPublish.data).toByteArray()).apply { qos = QOS })
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun connectionLost(cause: Throwable?) {
        listener?.onConnectionLost()
    }

    override fun messageArrived(topic: String?, message: MqttMessage?) {
        val body = message?.payload?.let { String(it) } ?: return
        try {
            val payload = gson.fromJson(body, MqttPayload::class.java) ?: return
            val bus = EventBus.getDefault()
            when {
                payload.type == payload.isNewMessage() ->
                    bus.post(NewMessageRoomEvent(gson.fromJson(body, NewMessagePayload::class.java)))
                payload.type == payload.isReadMessage() ->
                    bus.post(ReadMessageRoomEvent(gson.fromJson(body, ReadMessagePayload::class.java)))
                payload.type == payload.isDeleteMessage() -> {
                    val data = gson.fromJson(body, DeleteMessagePayload::class.java).data
                    bus.post(DeleteMessageEvent(data.roomsId.toString(), data.channelsId.toString(),
                        (data.peldavikCommentsId ?: 0).toLong()))
                }
                payload.isSystemEventMessage() ->
                    bus.post(SystemEventMessageEvent(gson.fromJson(body, SystemEventMessagePayload::class.java)))
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun deliveryComplete(token: IMqttDeliveryToken?) {
    }
}
