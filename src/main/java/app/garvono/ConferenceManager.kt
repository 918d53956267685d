/*
 * Manages one Jitsi conference view that lives in the companion object, so every ConferenceManager
 * instance shares it. initialize must run first: it records the context and creates the view only
 * when none exists, and join does nothing until then. Joining also starts the CreateNotification
 * service in the foreground. leaveConference leaves the call, stops that service, drops the shared
 * view and clears DgCall's current call, so the next initialize builds a fresh view.
 */
package app.garvono

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.peldavik.call.dg.CreateNotification
import com.peldavik.call.dg.DgCall
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions
import org.jitsi.meet.sdk.JitsiMeetView

class ConferenceManager {
    companion object {
        private var view: JitsiMeetView?= null

        fun getView(): JitsiMeetView? {
            return view
        }

        fun leaveConference() {
            val jitsiMeetView = getView()
            if (jitsiMeetView != null) {
                jitsiMeetView.leave()
                val serviceIntent = Intent(jitsiMeetView.context, CreateNotification::class.java)
                jitsiMeetView.context?.stopService(serviceIntent)
            }
            view = null
            DgCall.clearCurrentCall()
        }
    }

    private var context: Context?= null

    fun initialize(context: Context) {
        this.context = context
        if(ConferenceManager.getView() == null) {
            view = JitsiMeetView(context)
        }
    }

    fun join(jitsiMeetConferenceOptions: JitsiMeetConferenceOptions) {
        joinConference(jitsiMeetConferenceOptions)
    }

    private fun joinConference(jitsiMeetConferenceOptions: JitsiMeetConferenceOptions) {

        // Returns early if initialize has not created a view yet, so neither the join nor the
        // notification service happens.
        val jitsiMeetView: JitsiMeetView?= ConferenceManager.getView()?: return

        jitsiMeetView?.join(jitsiMeetConferenceOptions)

        // No notification starts if this instance was never initialized, because its context is
        // still null.
        context?.let { startNotificationService(it) }
    }

    fun startNotificationService(context: Context) {
        val jitsiMeetView = ConferenceManager.getView()

        if (jitsiMeetView != null) {
            val serviceIntent = Intent(context, CreateNotification::class.java)

            ContextCompat.startForegroundService(context, serviceIntent)
        }
    }
}
