/*
 * Hosts a video conference in a full-screen activity and relays its lifecycle to the rest of the
 * app through EventBus. The Launcher starts it with conference options and a call type. onCreate
 * then styles the window and either joins a new conference or reattaches the existing conference
 * view. It also installs a listener that turns conference callbacks and JSON custom events into
 * PreferenceStore updates and posted events. Back presses go to the conference SDK while the
 * channel sheet is open and otherwise close the activity; the flag bottomSheetOpen links that
 * back-press path to the following "close-bottom-sheet" event.
 */
package com.peldavik.call.dg

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.facebook.react.modules.core.PermissionListener
import app.garvono.BackPressedConferenceEvent
import app.garvono.ConferenceJoinedEvent
import app.garvono.ConferenceManager
import app.garvono.ConferenceTerminatedEvent
import app.garvono.ConferenceWillJoinEvent
import app.garvono.CustomEvent
import app.garvono.DrawableRes2
import app.garvono.FontRes
import app.garvono.OpenChannelEvent
import app.garvono.PreferenceStore
import app.garvono.StringResources
import com.peldavik.chat.R
import org.jitsi.meet.sdk.JitsiMeetActivityDelegate
import org.jitsi.meet.sdk.JitsiMeetActivityInterface
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions
import org.jitsi.meet.sdk.JitsiMeetViewListener
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus

class GarvoNoActivity : AppCompatActivity(), JitsiMeetActivityInterface, DgCall.CallListener {

    /**
     * Created in onCreate before the title is first set, because both setTitle overrides write
     * into it; it is visible only as the action bar's custom view.
     */
    private lateinit var customTitle: AppCompatTextView

    // Set while a back press is forwarded to the open channel sheet
    private var bottomSheetOpen = false

    companion object Launcher {
        /**
         * Options may be null, in which case onCreate finishes the activity instead of joining.
         */
        fun start(
            context: Context,
            options: JitsiMeetConferenceOptions?,
            type: DgCall.Type
        ) {
            val intent = Intent(context, GarvoNoActivity::class.java).apply {
                action = "GarvoNo.CONFERENCE"
                putExtra("GarvoNo.ConferenceOptions", options)
                putExtra("GarvoNo.ConferenceType", type)
                // NEW_TASK lets this be started from a non-activity context such as a service or
                // the application.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers for onCallEnd so an ending call closes this screen.
        DgCall.setCallListener(this)

        // Request code 1; the result is handed to the conference SDK delegate in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            1
        )

        var view = intent.getBooleanExtra("skipCreateView", false)
        val type = intent.getSerializableExtra("GarvoNo.ConferenceType") as? DgCall.Type
        val window = window

        customTitle = createCustomTitleTextView()

        // Drawing system bar backgrounds, with translucent status cleared, is what lets the
        // statusBarColor set below take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        if (!PreferenceStore.isOverlayCall()) {
            supportActionBar?.hide()
            // A missing or unreadable type extra is null and falls into the grey branch.
            window.statusBarColor = when (type) {
                DgCall.Type.DIRECT -> {
                    ContextCompat.getColor(this, android.R.color.black)
                }
                else -> {
                    ContextCompat.getColor(this, R.color.grey_1b1d21)
                }
            }
        } else {
            // In overlay mode, only non-direct calls show the action bar, with a background and
            // the custom title instead of the default one.
            window.statusBarColor = if (type == DgCall.Type.DIRECT) {
                supportActionBar?.hide()
                ContextCompat.getColor(this, android.R.color.black)
            } else {
                supportActionBar?.show()
                supportActionBar?.setDisplayShowTitleEnabled(false)
                supportActionBar?.setBackgroundDrawable(
                    getDrawable(DrawableRes2.bg_connect_call)
                )
                ContextCompat.getColor(this, R.color.green_03831d)
            }
        }

        // Goes through the setTitle(CharSequence) override, so customTitle must already exist from
        // the step above.
        title = getString(StringResources.label_connected_call, PreferenceStore.getInfo())

        // A new conference is set up only when the launcher did not ask to skip it and no
        // conference view exists yet; otherwise the existing view is reattached below.
        if (!view && ConferenceManager.getView() == null) {
            val options = intent.getParcelableExtra<Parcelable>("GarvoNo.ConferenceOptions")
                    as? JitsiMeetConferenceOptions

            ConferenceManager().initialize(this)

            // finish() only schedules the close, so onCreate keeps running, and the join just
            // below runs only when options are present.
            if (options == null) finish()
            options?.let {
                ConferenceManager().join(it)
            }
        }

        // A view may have only one parent, so the shared conference view is detached from any
        // earlier screen before setContentView adopts it.
        ConferenceManager.getView()?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            setContentView(it)
            it.listener = object : JitsiMeetViewListener {
                // When the channel sheet is open, subscribers are told first; onBackPressed then
                // forwards the press to the SDK again.
                override fun onBackPressedConference(data: MutableMap<String, Any>?) {
                    if (PreferenceStore.isChannelSheetOpen()) {
                        EventBus.getDefault().post(BackPressedConferenceEvent(data))
                    }
                    onBackPressed()
                }

                // Will-join and joined both record a status text and post an event with the
                // current room name, the SDK data and the launch type; both also start the
                // notification service, which termination does not.
                override fun onConferenceJoined(data: MutableMap<String, Any>?) {
                    PreferenceStore.setName(getString(StringResources.dg_call_connected))
                    EventBus.getDefault().post(ConferenceJoinedEvent(DgCall.getCurrentCall()?.roomName, data, type))
                    showCallNotification()
                }

                override fun onConferenceTerminated(data: MutableMap<String, Any>?) {
                    PreferenceStore.setName(getString(StringResources.dg_call_disconnected))
                    EventBus.getDefault().post(
                        ConferenceTerminatedEvent(
                            DgCall.getCurrentCall()?.roomName,
                            data,
                            type
                        )
                    )
                }

                override fun onConferenceWillJoin(data: MutableMap<String, Any>?) {
                    PreferenceStore.setName(baseContext.getString(StringResources.dg_call_connecting))
                    EventBus.getDefault().post(ConferenceWillJoinEvent(DgCall.getCurrentCall()?.roomName, data, type))
                    showCallNotification()
                }

                // Every custom event is reposted whole first, so subscribers get it even if the
                // parsing below throws.
                @SuppressLint("LogNotTimber")
                override fun onCustomEvent(data: MutableMap<String, Any>?) {
                    try {
                        EventBus.getDefault().post(CustomEvent(data))

                        // data["data"] must be a JSON string such as
                        // {"type":"connection-status","data":{"connection":"true"}}, which sets
                        // the status to dg_call_connected.
                        val json = JSONObject(data?.get("data").toString()).get("type").toString()
                        // This inner type shadows the conference type, so in this method it is the
                        // nested JSON object; because it is read before the when, a message
                        // without a nested "data" object throws and no branch runs.
                        val type = JSONObject(data?.get("data").toString()).getJSONObject("data")

                        when (json) {
                            "open-bottom-sheet" -> {
                                PreferenceStore.setChannelSheetState(true)
                                EventBus.getDefault().post(OpenChannelEvent(this@GarvoNoActivity, type))
                            }
                            "close-bottom-sheet" -> {
                                // A close that follows a back press forwarded in onBackPressed
                                // only clears the flag and leaves the stored sheet state as it is;
                                // any other close marks the sheet closed.
                                if (bottomSheetOpen) {
                                    bottomSheetOpen = false
                                } else {
                                    PreferenceStore.setChannelSheetState(false)
                                }
                            }
                            "connection-status" -> {
                                // Only the exact string "true" counts as connected; any other
                                // value shows the connecting text.
                                PreferenceStore.setName(getString(
                                    if (type.getString("connection") == "true") {
                                        StringResources.dg_call_connected
                                    } else {
                                        StringResources.dg_call_connecting
                                    }
                                ))
                            }
                            "new-dg-token" -> {
                                // Both tokens are read and stored in turn, so a missing
                                // refresh_token throws after the access token is already saved.
                                val accessToken = type.getString("access_token")
                                PreferenceStore.saveToken(accessToken)

                                val refreshToken = type.getString("refresh_token")
                                PreferenceStore.saveRefreshToken(refreshToken)
                            }
                            "end-call" -> endConference()
                        }

                    } catch (e: Exception) {
                        // Any parse or lookup failure is caught here and only printed.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun createCustomTitleTextView(): AppCompatTextView {
        // The view is attached only when an action bar exists; without one it stays a detached
        // view that still receives the title text.
        return AppCompatTextView(this).apply titleView@{
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            TextViewCompat.setTextAppearance(
                this,
                R.style.TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse
            )
            val layoutParams = ActionBar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            supportActionBar?.apply {
                setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
                setCustomView(this@titleView, layoutParams)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        JitsiMeetActivityDelegate.onActivityResult(this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * With the channel sheet open, the press goes to the SDK and is marked so the resulting close
     * event can be told apart; otherwise the activity handles it and then announces the back
     * press.
     */
    override fun onBackPressed() {
        if (PreferenceStore.isChannelSheetOpen()) {
            bottomSheetOpen = true
            JitsiMeetActivityDelegate.onBackPressed()
        } else {
            super.onBackPressed()
            sendBackPressedConferenceEvent()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        JitsiMeetActivityDelegate.onNewIntent(intent)
        super.onNewIntent(intent)
    }

    /**
     * Also fixes the size at 13 sp and applies the medium font, which the resource-id overload
     * below does not do.
     */
    override fun setTitle(title: CharSequence?) {
        customTitle.text = title
        customTitle.textSize = 13f
        customTitle.typeface = ResourcesCompat.getFont(this, FontRes.montserrat_medium)
    }

    override fun setTitle(titleId: Int) {
        customTitle.text = getString(titleId)
    }

    /**
     * Nothing is posted when there is no current call. Nullable room and channel fields pass
     * through toString, so an absent room yields the text "null" for every dgRoom entry.
     */
    private fun sendBackPressedConferenceEvent() {
        DgCall.getCurrentCall()?.let {
            val data = mapOf(
                "type" to it.callType.toString(),
                "dgRoomId" to it.room?.roomId.toString(),
                "dgRoomName" to it.room?.roomName.toString(),
                "dgRoomAvatar" to it.room?.avatar.toString(),
                "dgRoomCreator" to it.room?.creator.toString(),
                "dgRoomCreatorId" to it.room?.creatorId.toString(),
                "dgChannelId" to it.channel?.channelId.toString(),
                "roomName" to it.roomName,
                "email" to it.target,
                "avatar" to PreferenceStore.getAvatar(),
                "name" to PreferenceStore.getInfo()
            )
            // Wrapped in the same type-and-data shape that the custom events received from the
            // conference use.
            val customEventData = mapOf("type" to "BACK_PRESSED_CONFERENCE", "data" to JSONObject(data))
            EventBus.getDefault().post(BackPressedConferenceEvent(customEventData))
        }
    }

    private fun endConference() {
        // runOnUiThread runs the block at once on the UI thread and posts it otherwise, so when
        // this is called off the UI thread finish() below can run before the leave steps.
        runOnUiThread {
            ConferenceManager.getView()?.leave()
            ConferenceManager.leaveConference()
            val intent = Intent(this@GarvoNoActivity, CreateNotification::class.java)
            stopService(intent)
        }
        finish()
    }

    private fun showCallNotification() {
        // ConferenceManager is constructed fresh for each call, as it is in onCreate.
        runOnUiThread { ConferenceManager().startNotificationService(this) }
    }

    /**
     * Called through the listener registered in onCreate.
     */
    override fun onCallEnd() {
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        JitsiMeetActivityDelegate.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    /**
     * Part of JitsiMeetActivityInterface: the request and its listener are handed to the delegate,
     * which receives the results through onRequestPermissionsResult.
     */
    override fun requestPermissions(
        permissions: Array<String>?,
        requestCode: Int,
        listener: PermissionListener?
    ) {
        JitsiMeetActivityDelegate.requestPermissions(
            this,
            permissions,
            requestCode,
            listener
        )
    }
}
