package com.peldavik.call.dg

import android.app.Application
import android.content.Context
import android.content.Intent
import app.garvono.Channel2
import app.garvono.ConferenceManager
import app.garvono.PreferenceStore
import app.garvono.Room2
import app.garvono.StringResources
import app.garvono.VoiceCallData
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import io.jsonwebtoken.security.Keys
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import org.jitsi.meet.sdk.JitsiMeet
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions
import org.json.JSONObject

/**
 * All state lives in the companion object and is shared across the process. initialize must run
 * before any start call, or the lateinit fields throw UninitializedPropertyAccessException.
 */
class DgCall {

    enum class Type { DIRECT, CHANNEL }
    enum class ENVIRONMENT { STAGING, PRODUCTION }
    enum class TYPE_ENCRIPTION { SIMPLE_ENCRYPTION, TRIPLE_DES, NONE }

    interface CallListener {
        fun onCallEnd()
    }

    companion object {

        lateinit var application: Application
        private lateinit var url: URL
        private var currentCall: VoiceCallData? = null
        /**
         * This class only ever sets it to true, so joinAudioOnly runs its body at most once per
         * process.
         */
        private var callActive = false
        private lateinit var config: JitsiMeetConferenceOptions
        private var callListener: CallListener? = null
        lateinit var nameSharePref: String
        lateinit var keyRefreshToken: String
        lateinit var keyAccessTokenToken: String
        private lateinit var environment : ENVIRONMENT

        private var phase = 0

        /**
         * These defaults stay in place when initialize receives null for the matching argument.
         */
        var keySecret: String = ""
        var keyPublic: String = ""
        var encryptionType: TYPE_ENCRIPTION = TYPE_ENCRIPTION.NONE


        /**
         * Generates a new RS256 key pair on every call and signs with its private half. The token
         * carries only the kid header and a context.user claim. Key generation runs on the
         * caller's thread.
         */
        private fun createJwt(
            name: String,
            email: String,
            avatar: String?
        ): String {
            val algorithm = SignatureAlgorithm.RS256
            val key = Keys.keyPairFor(algorithm)

            val context = JSONObject()
            val user = JSONObject()
            user.put("name", name)
            user.put("email", email)
            // A null avatar is left out of the claim rather than written as null.
            if (avatar != null) {
                user.put("avatar", avatar)
            }
            context.put("user", user)

            val jwtToken = Jwts.builder()
                .setHeaderParam("kid", "jitsi/custom_key_name")
                .claim("context", context)
                .signWith(key.private, algorithm)
                .compact()

            return jwtToken
        }


        fun joinAudioOnly(
            context: Context,
        ) {
            if (callActive) return
            callActive = true
            ConferenceManager().initialize(context)
            // Create Jitsi Meet options
            var option = JitsiMeetConferenceOptions.Builder()
                .setAudioOnly(true)
                .build()
            ConferenceManager.getView()?.join(option)
            ConferenceManager.leaveConference()
        }

        /**
         * Initialize server URL and JitsiConference options
         * @param application Application instance
         */
        fun initialize(
            application: Application,
            url: String,
            nameSharePref: String,
            keyRefreshToken: String,
            keyAccessToken: String,
            keySecret : String?,
            keyPublic : String?,
            encription : TYPE_ENCRIPTION?,
            environment: ENVIRONMENT,
            phase : Int?,
            callOverLay : Boolean?
        ) {
            // Non-null arguments are assigned unconditionally. Nullable ones only overwrite when
            // given, so earlier values survive a later call that passes null.
            this.application = application
            this.nameSharePref = nameSharePref
            this.keyRefreshToken = keyRefreshToken
            this.keyAccessTokenToken = keyAccessToken
            this.environment = environment

            if (keySecret != null){
                this.keySecret = keySecret
            }
            if (keyPublic != null){
                this.keyPublic = keyPublic
            }
            if (encription != null){
                this.encryptionType = encription
            }
            if (phase != null){
                this.phase = phase
            }

            if (callOverLay != null){
                PreferenceStore.setOverlayCall(callOverLay)
            }
            // Every field above is already assigned when a malformed URL throws. In that case
            // config and the Jitsi defaults are left unchanged.
            try {
                this.url = URL(url)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                throw RuntimeException("Invalid server URL!")
            }
            // These process-wide defaults give later conference options the server URL and the
            // disabled welcome page.
            val defaultOptions = JitsiMeetConferenceOptions.Builder()
                .setServerURL(this.url)
                .setWelcomePageEnabled(false)
                .build()
            config = defaultOptions
            JitsiMeet.setDefaultConferenceOptions(config)
        }


        /**
         * Start call for a channel room
         */
        fun startChannelCall(
            channel: Channel2,
            room: Room2,
            roomName: String,
            password: String = "",
            extras: String = "",
            public : Boolean = true,
        ) {
            // A new room leaves the current conference first, and so does having no current call,
            // because null never equals roomName. Rejoining the same room name does not leave it.
            if (roomName != currentCall?.roomName) {
                ConferenceManager.leaveConference()
            }

            val token = createJwt(PreferenceStore.getDisplayName(), PreferenceStore.getEmail(), PreferenceStore.getAvatar())

            // Anything other than STAGING maps to "prod".
            val environmentString = if (environment == ENVIRONMENT.STAGING) {
                "stage"
            } else {
                "prod"
            }

            val channelOptions = JitsiMeetConferenceOptions.Builder()
                .setRoom("$url/$roomName?jwt=$token")
                .setAudioOnly(true)
                .setFeatureFlag("directCall", false)
                .setFeatureFlag("language", if (Locale.getDefault().language ==  "in")  "id" else "en")
                .setFeatureFlag("name", PreferenceStore.getDisplayName())
                .setFeatureFlag("userId",PreferenceStore.getUserId())
                .setFeatureFlag("email", PreferenceStore.getEmail())
                .setFeatureFlag("avatar", PreferenceStore.getAvatar())
                .setFeatureFlag("roomName", roomName)
                .setFeatureFlag("password", password)
                .setFeatureFlag("dgRefreshToken", PreferenceStore.getRefreshToken())
                .setFeatureFlag("dgAccessToken", PreferenceStore.getToken())
                .setFeatureFlag("dgChannelId", channel.channelId)
                .setFeatureFlag("dgChannelName", channel.channelName)
                .setFeatureFlag("dgRoomId", room.roomId)
                .setFeatureFlag("dgRoomName", room.roomName)
                .setFeatureFlag("dgRoomCreator", room.creator)
                .setFeatureFlag("chatBaseUrl", "https://chat-api.example/v1")
                .setFeatureFlag("dgBaseUrl", "https://game-api.example/api")
                .setFeatureFlag("dgRoomCreatorId", room.creatorId.toString())
                .setFeatureFlag("dgRoomAvatar", room.avatar.toString())
                .setFeatureFlag("environment", environmentString)
                .setFeatureFlag("phase", phase.toString())
                .setFeatureFlag("extras", extras)
                .setFeatureFlag("isPublic",public)
                .build()
            // The activity starts before the preference values and currentCall are updated.
            GarvoNoActivity.start(application, channelOptions, Type.CHANNEL)

            PreferenceStore.setInfo(room.roomName)
            PreferenceStore.setName(application.getString(StringResources.dg_call_connecting))
            PreferenceStore.setRoomName(room.roomName)

            // A null peldavikUserId is stored as an empty string.
            currentCall = VoiceCallData(
                roomName,
                channel.peldavikUserId ?: "",
                Type.CHANNEL,
                room,
                channel
            )
        }

        /**
         * Start direct call for single person
         * @param targetEmail remote person email
         * @param targetName remote person display name
         * @param targetAvatar remote person avatar URL
         */
        fun startDirectCall(
            targetEmail: String,
            targetName: String,
            targetAvatar: URL,
            roomName: String,
            password: String = "",
            extras: String = ""
        ) {
            if (roomName != currentCall?.roomName) {
                ConferenceManager.leaveConference()
            }

            // The direct-call token holds the target's name and avatar with an empty email.
            val token = createJwt(targetName,"",targetAvatar.toString())

            val environmentString = if (environment == ENVIRONMENT.STAGING) {
                "stage"
            } else {
                "prod"
            }

            val directCallOptions = JitsiMeetConferenceOptions.Builder()
                .setRoom(roomName)
                .setAudioOnly(true)
                .setFeatureFlag("directCall", true)
                .setFeatureFlag("language", if (Locale.getDefault().language ==  "in")  "id" else "en")
                .setFeatureFlag("password", password)
                .setFeatureFlag("name", targetName)
                .setFeatureFlag("userId",  PreferenceStore.getUserId())
                .setFeatureFlag("email", targetEmail)
                .setFeatureFlag("avatar", targetAvatar.toString())
                .setFeatureFlag("roomName", roomName)
                .setFeatureFlag("dgRefreshToken", "")
                .setFeatureFlag("dgAccessToken", "")
                .setFeatureFlag("dgChannelId", "")
                .setFeatureFlag("dgChannelName", "")
                .setFeatureFlag("dgRoomId", "")
                .setFeatureFlag("dgRoomName", "")
                .setFeatureFlag("dgRoomCreator", "")
                .setFeatureFlag("dgRoomAvatar", "")
                .setFeatureFlag("environment", environmentString)
                .setFeatureFlag("extras", extras)
                .setFeatureFlag("phase", phase.toString())
                .setToken(token)
                .build()
            GarvoNoActivity.start(application, directCallOptions, Type.DIRECT)

            PreferenceStore.setInfo(targetName)
            PreferenceStore.setName(application.getString(StringResources.dg_call_connecting))
            PreferenceStore.setAvatar(targetAvatar.toString())

            currentCall = VoiceCallData(
                roomName,
                targetEmail,
                Type.DIRECT,
                null,
                null
            )
        }

        /**
         * Set user info to used in JitsiConference
         * @param userId ID of current user
         * @param email Email of current user
         * @param displayName Display name of current user
         * @param avatar Avatar URL of current user
         */
        fun setUserInfo(
            userId: String,
            email: String,
            displayName: String,
            avatar: URL
        ) {
            PreferenceStore.setDisplayName(displayName)
            PreferenceStore.setAvatar(avatar.toString())
            PreferenceStore.setEmail(email)
            PreferenceStore.setUserId(userId)
        }


        /**
         * Resume current call if user click multi task ongoing call
         */
        fun resumeCall() : Boolean {
            // Returns true only while currentCall is set. FLAG_ACTIVITY_NEW_TASK is required when
            // starting an activity from the application context.
            currentCall?.let {
                val intent = Intent(application, GarvoNoActivity::class.java)
                intent.putExtra("skipCreateView", true)
                intent.flags =  Intent.FLAG_ACTIVITY_NEW_TASK
                application.startActivity(intent)
                return true
            }
            return false
        }

        /**
         * End current call
         */
        fun endCall() {
            // currentCall is left set here, so resumeCall keeps returning true until
            // clearCurrentCall runs.
            ConferenceManager.leaveConference()
            callListener?.onCallEnd()
        }

        /**
         * Get current call data
         * @return VoiceCallData
         */
        fun getCurrentCall(): VoiceCallData? {
            return currentCall
        }

        /**
         * Clear current call data
         */
        fun clearCurrentCall() {
            currentCall = null
        }

        /**
         * Only one listener is held. A new one replaces the previous one.
         */
        fun setCallListener(callAction: CallListener) {
            callListener = callAction
        }

    }


}
