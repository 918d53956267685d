// Stand-in for the Jitsi Meet SDK (org.jitsi.react:jitsi-meet-sdk), which no registry the build
// reaches serves. Only the members the app calls; it joins no conference.
package org.jitsi.meet.sdk;

/** The SDK's process-wide defaults. */
public final class JitsiMeet {
    private static JitsiMeetConferenceOptions defaultConferenceOptions;

    private JitsiMeet() {
    }

    public static JitsiMeetConferenceOptions getDefaultConferenceOptions() {
        return defaultConferenceOptions;
    }

    public static void setDefaultConferenceOptions(JitsiMeetConferenceOptions options) {
        defaultConferenceOptions = options;
    }
}
