// Stand-in for the YouTube Android Player API's YouTubeInitializationResult, which no registry serves.
// Only the outcome the stand-ins report: the YouTube service is not on this device.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
