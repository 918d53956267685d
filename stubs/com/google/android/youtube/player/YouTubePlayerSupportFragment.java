// Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment, which no registry serves.
// A plain fragment with no player: initialize reports SERVICE_MISSING (the YouTube app service is not here).
package com.google.android.youtube.player;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
    }
}
