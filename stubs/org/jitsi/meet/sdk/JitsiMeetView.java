// Stand-in for the Jitsi Meet SDK (org.jitsi.react:jitsi-meet-sdk), which no registry the build
// reaches serves. Only the members the app calls; it joins no conference.
package org.jitsi.meet.sdk;

import android.content.Context;
import android.widget.FrameLayout;

/** The view that shows a conference. With no SDK it stays empty and joins nothing. */
public class JitsiMeetView extends FrameLayout {
    private JitsiMeetViewListener listener;
    private JitsiMeetConferenceOptions options;

    public JitsiMeetView(Context context) {
        super(context);
    }

    public JitsiMeetViewListener getListener() {
        return listener;
    }

    public void setListener(JitsiMeetViewListener listener) {
        this.listener = listener;
    }

    /** Keeps the options of the conference asked for; no conference is joined. */
    public void join(JitsiMeetConferenceOptions options) {
        this.options = options;
    }

    public void leave() {
        this.options = null;
    }
}
