/*
 * Runs as a sticky Android service that keeps chat work going in the background by turning
 * EventBus events and app lifecycle callbacks into calls on MainServicePresenter. onCreate
 * registers the service as the AppLifecycleObserver listener. onStartCommand subscribes it to the
 * default EventBus and tries to send pending messages, and onDestroy undoes both and lets the
 * presenter clean up. The companion's isStarted flag is shared through the companion object and is
 * switched by launch, stop, onStartCommand and the logout handler. Clients that bind get a binder
 * that hands back this same instance.
 */
package com.peldavik.chat.app.infrastructures.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.garvono.BackPressedConferenceEvent
import app.garvono.ConferenceJoinedEvent
import app.garvono.ConferenceTerminatedEvent
import app.garvono.ConferenceWillJoinEvent
import app.garvono.CustomEvent
import app.garvono.OpenChannelEvent
import app.ui.showDialogSafely
import com.peldavik.call.dg.DgCall
import com.peldavik.chat.AppLifecycleObserver
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.app.infrastructures.events.AfterLoginEvent
import com.peldavik.chat.app.infrastructures.events.ChannelParticipantKickedEvent
import com.peldavik.chat.app.infrastructures.events.NewMessageRoomEvent
import com.peldavik.chat.app.infrastructures.events.ReadMessageRoomEvent
import com.peldavik.chat.app.infrastructures.events.RequestLoginEvent
import com.peldavik.chat.app.infrastructures.events.RequestLogoutEvent
import com.peldavik.chat.app.infrastructures.events.RequestUpdateDataEvent
import com.peldavik.chat.app.infrastructures.events.RoomDeletedEvent
import com.peldavik.chat.app.infrastructures.events.RoomGetEvent
import com.peldavik.chat.app.infrastructures.events.RoomParticipantBannedEvent
import com.peldavik.chat.app.infrastructures.events.RoomParticipantKickedEvent
import com.peldavik.chat.app.infrastructures.events.RoomParticipantSuspendedEvent
import com.peldavik.chat.app.infrastructures.events.RoomParticipantUnbannedEvent
import com.peldavik.chat.app.infrastructures.events.RoomParticipantUnsuspendedEvent
import com.peldavik.chat.app.infrastructures.events.SubscribeChannels
import com.peldavik.chat.app.infrastructures.events.UpdateChannelsEvent
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.ui.fragments.ChannelListFragment
import com.peldavik.chat.app.ui.presenters.MainServicePresenter
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.event.PeldavikClearCommentsEvent
import com.peldavik.sdk.chat.core.event.PeldavikCommentDeletedEvent
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent
import com.peldavik.sdk.chat.core.event.PeldavikMqttStatusEvent
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainService : Service(), AppLifecycleObserver.AppLifecycleListener {
    companion object {
        /**
         * Set to true by launch and onStartCommand, and set to false by stop and by the logout
         * handler.
         */
        var isStarted = false
        var lastIncomingComment = 0L

        /**
         * The flag is set before startService, so it already reads true before onStartCommand has
         * run.
         */
        fun launch(context: Context) {
            isStarted = true
            context.startService(getIntent(context))
        }

        fun stop(context: Context) {
            isStarted = false
            context.stopService(getIntent(context))
        }

        private fun getIntent(context: Context): Intent {
            return Intent(context, MainService::class.java)
        }
    }

    /**
     * A client that binds receives this binder and reads service to call the running instance
     * directly.
     */
    inner class MainServiceBinder : Binder() {
        val service: MainService
            get() = this@MainService
    }

    private val presenter = MainServicePresenter()

    private val binder: IBinder = MainServiceBinder()

    override fun onBind(intent: Intent?): IBinder? = binder

    override fun onCreate() {
        super.onCreate()
        AppLifecycleObserver.setListener(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // onStartCommand runs on every startService call, and EventBus throws if the same
        // subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        onPrepare()
        isStarted = true
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent, which this method never reads.
        return START_STICKY
    }

    override fun onDestroy() {
        AppLifecycleObserver.removeListener(this)
        presenter.onDestroy()
        // Unregistering here stops handlers from running on a destroyed service, since EventBus
        // would otherwise keep holding this instance.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Pending messages are sent only when a user has been set up and sendPendingMessage finds a
     * network connection.
     */
    private fun onPrepare() {
        if (!PeldavikCore.hasSetupUser()) {
            return
        }
        sendPendingMessage()
    }

    private fun sendPendingMessage() {
        if (!Utils.isConnected(PeldavikApplication.context)) {
            return
        }
        presenter.handleSendPendingMessages()
    }

    private fun endVoiceConference(jsonObject: JSONObject) {
        presenter.handleEndVoiceConference(jsonObject)
    }

    /**
     * When the app comes to the foreground, the MQTT connection is reopened, but only for a user
     * who has been set up.
     */
    override fun onAppStart() {
        if (!PeldavikCore.hasSetupUser()) {
            return
        }
        presenter.connectToDGMqtt()
    }

    override fun onAppStop() {
        PeldavikCore.hasSetupUser()
    }

    override fun onAppCreate() {

    }

    override fun onAppDestroy() {

    }

    override fun onAppPause() {

    }

    override fun onAppResume() {

    }

    // Start of Event Bus Subscribe
    @Subscribe
    fun onCommentReceivedEvent(event: PeldavikCommentReceivedEvent) {
        // Only group messages go to the presenter, and other incoming comments are ignored by this
        // handler.
        if (event.peldavikComment.isGroupMessage) {
            presenter.handleIncomingMessage(event)
        }
    }

    @Subscribe
    fun onGetRoom(event: RoomGetEvent) {
        // The presenter is always given a new, empty map, so nothing from the event is passed on.
        presenter.onGetRooms(mutableMapOf())
    }

    @Subscribe
    fun onMqttEvent(event: PeldavikMqttStatusEvent) {
        when (event) {
            // A DISCONNECTED status triggers a retry of pending messages, which still does nothing
            // while Utils.isConnected reports no network, and every other status is ignored.
            PeldavikMqttStatusEvent.DISCONNECTED -> {
                sendPendingMessage()
            }
            else -> {
            }
        }
    }

    @Subscribe
    fun onAfterLoginEvent(event: AfterLoginEvent) {
        presenter.connectToDGMqtt()
    }

    @Subscribe
    fun onNewMessageRoomEvent(event: NewMessageRoomEvent) {
        // A null payload skips the update, and the nested data field is what the presenter uses to
        // update unread counts.
        event.data?.let {
            presenter.updateUnreadCountsRoom(it.data)
        }
    }


    @Subscribe
    fun onReadMessageRoomEvent(event: ReadMessageRoomEvent) {
        event.data
    }

    @Subscribe
    fun onClearCommentsEvent(event: PeldavikClearCommentsEvent) {
        presenter.handleClearComments(event.roomId)
    }

    @Subscribe
    fun onAuthChatRoom(event: RequestLoginEvent) {
        presenter.onAuthChatRoom()
    }

    @Subscribe
    fun onRoomDeletedEvent(event: RoomDeletedEvent) {
        presenter.handleDeleteRoom(event.roomId)
    }

    @Subscribe
    fun onRoomParticipantKickedEvent(event: RoomParticipantKickedEvent) {
        presenter.handleRoomParticipantKicked(event.roomId, event.participantId)
    }

    @Subscribe
    fun onRoomParticipantSuspendedEvent(event: RoomParticipantSuspendedEvent) {
        presenter.handleRoomParticipantSuspended(event.roomId, event.participantId)
    }

    @Subscribe
    fun onRoomParticipantUnsuspendedEvent(event: RoomParticipantUnsuspendedEvent) {
        presenter.handleRoomParticipantUnsuspended(event.roomId, event.participantId)
    }

    @Subscribe
    fun onRoomParticipantBannedEvent(event: RoomParticipantBannedEvent) {
        presenter.handleRoomParticipantBanned(event.roomId, event.participantId)
    }

    @Subscribe
    fun onRoomParticipantUnbannedEvent(event: RoomParticipantUnbannedEvent) {
        presenter.handleRoomParticipantUnbanned(event.roomId, event.participantId)
    }

    @Subscribe
    fun onChannelParticipantKickedEvent(event: ChannelParticipantKickedEvent) {
        presenter.handleChannelParticipantKicked(event.roomId, event.channelId, event.participantId)
    }

    @Subscribe
    fun onUpdateChannelsEvent(event: UpdateChannelsEvent) {
        // When general is true, the general channels for event.chatRoom are fetched; otherwise the
        // channel list is updated, using forceRefresh.
        if(event.general){
            presenter.handleGetGeneralChannels(event.chatRoom)
        } else {
            presenter.handleUpdateChannels(event.forceRefresh)
        }
    }

    @Subscribe
    fun onLogoutEvent(event: RequestLogoutEvent) {
        // The presenter handles logout before the flag is cleared and stopSelf is called, and
        // stopSelf leads to onDestroy, which unregisters from EventBus.
        presenter.handleLogoutEvent()
        isStarted = false
        stopSelf()
    }

    @Subscribe
    fun onUpdateUserDataEvent(event: RequestUpdateDataEvent) {
        presenter.handleUpdateUserData()
    }

    @Subscribe
    fun onPeldavikCommentDeletedEvent(event: PeldavikCommentDeletedEvent) {
        // The deleted comment is removed straight from the core data store, without going through
        // the presenter.
        PeldavikCore.getDataStore().delete(event.peldavikComment)
    }

    @Subscribe
    fun onMeetConferenceJoinedEvent(event: ConferenceJoinedEvent?) {
        val call = DgCall.getCurrentCall()
        call?.let {
            it.callType
        }
    }

    @Subscribe
    fun onMeetConferenceOpenListChannel(event: OpenChannelEvent?) {
        // Null events are ignored; otherwise the channel list dialog is shown on the event's
        // garvoNoActivity fragment manager and then initialized with the event.
        event?.apply {
            val fragment = ChannelListFragment.newInstance()
            fragment.showDialogSafely(garvoNoActivity.supportFragmentManager, ChannelListFragment.TAG)
            fragment.initiateFromDgActivity(event)
        }
    }

    @Subscribe
    fun onMeetConferenceTerminatedEvent(event: ConferenceTerminatedEvent?) {
        event?.apply {

        }
    }

    @Subscribe
    fun onMeetConferenceWillJoinEvent(event: ConferenceWillJoinEvent?) {
        event?.apply {

        }
    }

    @Subscribe
    fun onMeetCustomEvent(event: CustomEvent) {
        // The event's "data" entry is turned into text and parsed; if it is missing, the text is
        // "null", and JSONObject rejects it with a JSONException.
        val message = JSONObject(event.data?.get("data").toString())
        // Parsed after the type check, so connection-status messages need no valid inner
        // "data" object.
        if(message.get("type") != "connection-status")  {
            val parsedJSON = JSONObject(message.get("data").toString())
            presenter.handleMeetCustomEvent(parsedJSON, message)
        }

    }

    @Subscribe
    fun onMeetBackPressedConferenceEvent(event: BackPressedConferenceEvent?) {
        // Like the custom event handler, the "data" entry is turned into text and parsed as JSON
        // before being handed to the presenter.
        presenter.handleExitFromMeet(JSONObject(event?.data?.get("data").toString()))
    }

    @Subscribe
    fun onSubscribeChannels(event: SubscribeChannels) {
        presenter.loadChannelsForSubscribe()
    }
    // End of Event Bus Subscribe



    fun getService(): MainService {
        // binder is always a MainServiceBinder, so the cast succeeds and the result is this
        // instance.
        return (binder as MainServiceBinder).service
    }
}
