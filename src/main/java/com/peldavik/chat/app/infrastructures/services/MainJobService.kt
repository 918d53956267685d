/*
 * Keeps a started service subscribed to the default EventBus and turns chat, room, channel, login
 * and conference events into calls on one MainServicePresenter, which does the actual work. Each
 * start command registers with the bus if needed, tries to resend pending messages and returns
 * START_STICKY. The app lifecycle listener set in onCreate registers again on resume and connects
 * MQTT on start. Logout clears the flag and stops the service, and onDestroy then removes the
 * listener, tears down the presenter and unregisters from the bus. Although it extends JobService,
 * the companion starts and stops it with startService and stopService.
 */
package com.peldavik.chat.app.infrastructures.services

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import androidx.work.Configuration
import app.garvono.BackPressedConferenceEvent
import app.garvono.ConferenceJoinedEvent
import app.garvono.ConferenceTerminatedEvent
import app.garvono.ConferenceWillJoinEvent
import app.garvono.CustomEvent
import app.garvono.OpenChannelEvent
import app.garvono.VoiceCallData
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
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.ui.fragments.ChannelListFragment
import com.peldavik.chat.app.ui.presenters.MainServicePresenter
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.event.PeldavikClearCommentsEvent
import com.peldavik.sdk.chat.core.event.PeldavikCommentDeletedEvent
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent
import com.peldavik.sdk.chat.core.event.PeldavikMqttStatusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class MainJobService : JobService(), AppLifecycleObserver.AppLifecycleListener {
    companion object {
        /**
         * Set by launch and stop and cleared again on logout; onDestroy does not reset it.
         */
        var isStarted: Boolean = false
        var lastIncomingComment = 0L

        fun launch(context: Context) {
            isStarted = true
            context.startService(getIntent(context))
        }

        fun stop(context: Context) {
            isStarted = false
            context.stopService(getIntent(context))
        }

        private fun getIntent(context: Context) = Intent(context, MainJobService::class.java)

    }

    /**
     * Created once per service instance and torn down in onDestroy; every handler below delegates
     * to it.
     */
    private val presenter: MainServicePresenter

    init {
        Configuration.Builder().setJobSchedulerJobIdRange(0, Int.MAX_VALUE)
        presenter = MainServicePresenter()
    }

    override fun onCreate() {
        super.onCreate()
        // Without this the onApp callbacks below never fire for this instance; onDestroy removes
        // it again.
        AppLifecycleObserver.setListener(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // EventBus throws if the same subscriber registers twice, and onStartCommand runs on every
        // startService call, so registration is guarded here and in onAppResume.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        onPrepare()
        // This sets the flag on MainService, not the isStarted of this class's companion.
        MainService.isStarted = true
        // After the process is killed the system recreates the service and calls this again with a
        // null intent, so registration and the pending-message send repeat.
        return START_STICKY
    }

    override fun onDestroy() {
        // The presenter is torn down before unregistering, and unregistering drops the bus's
        // reference to this service. Removing the lifecycle listener keeps app resume from
        // registering the destroyed service again.
        AppLifecycleObserver.removeListener(this)
        presenter.onDestroy()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Returning true tells the scheduler the job is still running.
     */
    override fun onStartJob(params: JobParameters): Boolean {
        return true
    }

    /**
     * Returning true asks the scheduler to reschedule the stopped job.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        return true
    }

    /**
     * Pending messages are sent only once a user is set up; this runs on every start command.
     */
    private fun onPrepare() {
        if (!PeldavikCore.hasSetupUser()) {
            return
        }

        sendPendingMessage()
    }

    private fun sendPendingMessage() {
        // Also reached on MQTT disconnect, so without a network nothing is resent.
        if (!Utils.isConnected(PeldavikApplication.context)) {
            return
        }
        presenter.handleSendPendingMessages()
    }

    override fun onAppCreate() {
    }

    override fun onAppDestroy() {
    }

    /**
     * Records whether a call was in progress at pause: a null or empty userCallNow gives false,
     * and any non-empty id such as "42" gives true.
     */
    override fun onAppPause() {
        val userData = UserData.getInstance()
        val userId = userData.userCallNow
        userData.upadteIsCurrentCallWhenPauseJob(userId?.isNotEmpty() ?: false)
    }

    override fun onAppResume() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onAppStart() {
        if (!PeldavikCore.hasSetupUser()) {
            return
        }
        // Needs a set-up user here, while the after-login handler below connects without that
        // check.
        presenter.connectToDGMqtt()
    }

    override fun onAppStop() {
        PeldavikCore.hasSetupUser()
    }

    @Subscribe
    fun onAfterLoginEvent(event: AfterLoginEvent) {
        presenter.connectToDGMqtt()
    }

    @Subscribe
    fun onRoomDeletedEvent(event: RoomDeletedEvent) {
        presenter.handleDeleteRoom(event.roomId)
    }

    @Subscribe
    fun onSubscribeChannels(subscribeChannels: SubscribeChannels) {
        presenter.loadChannelsForSubscribe()
    }

    @Subscribe
    fun onChannelParticipantKickedEvent(event: ChannelParticipantKickedEvent) {
        presenter.handleChannelParticipantKicked(event.roomId, event.channelId, event.participantId)
    }

    @Subscribe
    fun onPeldavikCommentDeletedEvent(event: PeldavikCommentDeletedEvent) {
        PeldavikCore.getDataStore().delete(event.peldavikComment)
    }

    @Subscribe
    fun onRoomParticipantKickedEvent(event: RoomParticipantKickedEvent) {
        presenter.handleRoomParticipantKicked(event.roomId, event.participantId)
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
    fun onRoomParticipantSuspendedEvent(event: RoomParticipantSuspendedEvent) {
        presenter.handleRoomParticipantSuspended(event.roomId, event.participantId)
    }

    @Subscribe
    fun onRoomParticipantUnsuspendedEvent(event: RoomParticipantUnsuspendedEvent) {
        presenter.handleRoomParticipantUnsuspended(event.roomId, event.participantId)
    }

    @Subscribe
    fun onUpdateChannelsEvent(event: UpdateChannelsEvent) {
        // The general flag picks the branch: general channels for the event's chat room, or a
        // refresh of the channel list that honours forceRefresh.
        if (event.general) {
            presenter.handleGetGeneralChannels(event.chatRoom)
        } else {
            presenter.handleUpdateChannels(event.forceRefresh)
        }
    }

    @Subscribe
    fun onAuthChatRoom(event: RequestLoginEvent) {
        presenter.onAuthChatRoom()
    }

    @Subscribe
    fun onGetRoom(roomGet: RoomGetEvent) {
        // The event's content is ignored and the presenter always receives a new empty map.
        presenter.onGetRooms(LinkedHashMap())
    }

    @Subscribe
    fun onReadMessageRoomEvent(roomGet: ReadMessageRoomEvent) {
        val data = roomGet.data
    }

    @Subscribe
    fun onNewMessageRoomEvent(roomGet: NewMessageRoomEvent) {
    }

    @Subscribe
    fun onClearCommentsEvent(event: PeldavikClearCommentsEvent) {
        presenter.handleClearComments(event.roomId)
    }

    @Subscribe
    fun onCommentReceivedEvent(event: PeldavikCommentReceivedEvent) {
        // Only group messages reach the presenter; other incoming comments are dropped here.
        if (event.peldavikComment.isGroupMessage) {
            presenter.handleIncomingMessage(event)
        }
    }

    @Subscribe
    fun onMqttEvent(event: PeldavikMqttStatusEvent) {
        when (event) {
            // A disconnect triggers a resend attempt, which still needs network connectivity;
            // every other status is ignored.
            PeldavikMqttStatusEvent.DISCONNECTED -> sendPendingMessage()
            else -> {
            }
        }
    }

    @Subscribe
    fun onMeetConferenceTerminatedEvent(event: ConferenceTerminatedEvent?) {
    }

    @Subscribe
    fun onMeetBackPressedConferenceEvent(event: BackPressedConferenceEvent?) {
        // Repeated back presses are collapsed by Utils.debounce before the presenter sees them.
        Utils.debounce {
            // The "data" entry is turned into a string and parsed; a null event or missing entry
            // becomes the text "null", which JSONObject rejects with a JSONException.
            val json = JSONObject(event?.data?.get("data").toString())
            presenter.handleExitFromMeet(json)
        }
    }

    @Subscribe
    fun onMeetConferenceWillJoinEvent(event: ConferenceWillJoinEvent?) {
    }

    private fun endVoiceConference(json: JSONObject) {
        presenter.handleEndVoiceConference(json)
    }

    @Subscribe
    fun onMeetConferenceJoinedEvent(event: ConferenceJoinedEvent?) {
        // Nothing happens unless DgCall holds call data.
        val conf: VoiceCallData = DgCall.getCurrentCall() ?: return
        conf.callType
        val type = DgCall.Type.CHANNEL
    }

    @Subscribe
    fun onUpdateUserDataEvent(event: RequestUpdateDataEvent) {
        presenter.handleUpdateUserData()
    }

    @Subscribe
    fun onMeetCustomEvent(event: CustomEvent) {
        // The payload's "data" entry is parsed first; JSONObject.get throws if "type" is absent.
        val json = JSONObject(event.data?.get("data").toString())
        // For a payload like {"type":"x","data":{"a":1}}, the presenter gets the inner {"a":1} and
        // the whole outer object.
        when (json.get("type")) {
            // connection status updates are not forwarded, and their inner "data" is not parsed
            "connection-status" -> {
            }
            else -> presenter.handleMeetCustomEvent(JSONObject(json.get("data").toString()), json)
        }
    }

    @Subscribe
    fun onMeetConferenceOpenListChannel(event: OpenChannelEvent?) {
        // A null event leaves nothing to show, so the handler returns without opening the list.
        event ?: return

        val fragment = ChannelListFragment.newInstance()
        // The dialog is shown on the activity carried by the event, and only afterwards given the
        // event to start from.
        fragment.showDialogSafely(event.garvoNoActivity.supportFragmentManager, ChannelListFragment.TAG)
        fragment.initiateFromDgActivity(event)
    }

    @Subscribe
    fun onLogoutEvent(event: RequestLogoutEvent) {
        // stopSelf leads to onDestroy, which removes the lifecycle listener and unregisters from
        // the bus, so no events arrive after logout.
        presenter.handleLogoutEvent()
        isStarted = false
        stopSelf()
    }
}
