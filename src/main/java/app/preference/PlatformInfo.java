package app.preference;

/** The client platform a session runs on; this app is the Android client, never the web one. */
public enum PlatformInfo {
    ANDROID,
    WEB;

    public boolean isWeb() {
        return this == WEB;
    }
}
