/*
 * Posted to EventBus with the data of a tapped playlist card.
 */
package playlist

import id.co.obrolia.domain.model.entity.video.PlaylistData

class PlaylistClickEvent(
        val playlist: PlaylistData
)
