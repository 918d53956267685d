// Stand-in for the YouTube Android Player API's YouTubePlayer, which no registry serves.
// Only the members the app calls. No player is ever handed out: every Provider's initialize
// reports SERVICE_MISSING (the YouTube app service is not here).
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void setFullscreenControlFlags(int flags);

    void setPlayerStyle(PlayerStyle style);

    void cueVideo(String videoId);

    void play();

    void release();

    enum PlayerStyle {
        DEFAULT
    }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
