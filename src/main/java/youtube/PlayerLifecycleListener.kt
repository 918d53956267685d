/*
 * Two callbacks, one for player start and one for player stop.
 */
package youtube

interface PlayerLifecycleListener {
    fun onPlayerStart()
    fun onPlayerStop()
}
