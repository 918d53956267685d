// Stand-in for the Jitsi Meet SDK (org.jitsi.react:jitsi-meet-sdk), which no registry the build
// reaches serves. Only the members the app calls; it joins no conference.
package org.jitsi.meet.sdk;

import java.util.Map;

/** Told of a conference view's events. */
public interface JitsiMeetViewListener {
    void onBackPressedConference(Map<String, Object> data);

    void onConferenceJoined(Map<String, Object> data);

    void onConferenceTerminated(Map<String, Object> data);

    void onConferenceWillJoin(Map<String, Object> data);

    void onCustomEvent(Map<String, Object> data);
}
