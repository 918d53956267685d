// Stand-in for the Jitsi Meet SDK (org.jitsi.react:jitsi-meet-sdk), which no registry the build
// reaches serves. Only the members the app calls; it joins no conference.
package org.jitsi.meet.sdk;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.net.URL;

/** The options of one conference: server, room, token and feature flags. */
public class JitsiMeetConferenceOptions implements Parcelable {
    private URL serverURL;
    private String room;
    private String token;
    private boolean audioOnly;
    private Boolean welcomePageEnabled;
    private Bundle featureFlags = new Bundle();

    public URL getServerURL() { return serverURL; }
    public String getRoom() { return room; }
    public String getToken() { return token; }
    public boolean getAudioOnly() { return audioOnly; }
    public Bundle getFeatureFlags() { return featureFlags; }

    public static class Builder {
        private final JitsiMeetConferenceOptions options = new JitsiMeetConferenceOptions();

        public Builder setServerURL(URL url) { options.serverURL = url; return this; }
        public Builder setRoom(String room) { options.room = room; return this; }
        public Builder setToken(String token) { options.token = token; return this; }
        public Builder setAudioOnly(boolean audioOnly) { options.audioOnly = audioOnly; return this; }
        public Builder setWelcomePageEnabled(boolean enabled) { options.welcomePageEnabled = enabled; return this; }
        public Builder setFeatureFlag(String flag, boolean value) { options.featureFlags.putBoolean(flag, value); return this; }
        public Builder setFeatureFlag(String flag, String value) { options.featureFlags.putString(flag, value); return this; }
        public Builder setFeatureFlag(String flag, int value) { options.featureFlags.putInt(flag, value); return this; }
        public JitsiMeetConferenceOptions build() { return options; }
    }

    private JitsiMeetConferenceOptions() {
    }

    private JitsiMeetConferenceOptions(Parcel in) {
        String url = in.readString();
        try {
            serverURL = url == null ? null : new URL(url);
        } catch (java.net.MalformedURLException e) {
            serverURL = null;
        }
        room = in.readString();
        token = in.readString();
        audioOnly = in.readInt() == 1;
        int welcome = in.readInt();
        welcomePageEnabled = welcome == -1 ? null : welcome == 1;
        featureFlags = in.readBundle(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serverURL == null ? null : serverURL.toString());
        dest.writeString(room);
        dest.writeString(token);
        dest.writeInt(audioOnly ? 1 : 0);
        dest.writeInt(welcomePageEnabled == null ? -1 : (welcomePageEnabled ? 1 : 0));
        dest.writeBundle(featureFlags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JitsiMeetConferenceOptions> CREATOR = new Creator<JitsiMeetConferenceOptions>() {
        @Override
        public JitsiMeetConferenceOptions createFromParcel(Parcel in) {
            return new JitsiMeetConferenceOptions(in);
        }

        @Override
        public JitsiMeetConferenceOptions[] newArray(int size) {
            return new JitsiMeetConferenceOptions[size];
        }
    };
}
