/*
 * Receives events from an androidyoutubeplayer YouTubePlayer, imported here under the alias
 * AudioPlayer. Every method takes the player that raised the event as its first argument, followed
 * by any event value. None of the ten methods has a default body, so an implementer must define
 * all of them.
 */
package youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as AudioPlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState

interface YouTubePlayerListener {
    fun i(youTubePlayer: AudioPlayer)
    /**
     * The state, quality, rate and error arguments are PlayerConstants enum values from the same
     * library.
     */
    fun onStateChange(youTubePlayer: AudioPlayer, state: PlayerState)
    fun onPlaybackQualityChange(youTubePlayer: AudioPlayer, playbackQuality: PlaybackQuality)
    fun onPlaybackRateChange(youTubePlayer: AudioPlayer, playbackRate: PlaybackRate)
    fun onError(youTubePlayer: AudioPlayer, error: PlayerError)
    /**
     * e, g and l share one signature, so the compiler cannot catch their arguments being swapped.
     */
    fun e(youTubePlayer: AudioPlayer, value: Float)
    fun g(youTubePlayer: AudioPlayer, value: Float)
    fun l(youTubePlayer: AudioPlayer, value: Float)
    fun onVideoId(youTubePlayer: AudioPlayer, videoId: String)
    fun q(youTubePlayer: AudioPlayer)
}
