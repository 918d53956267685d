/*
 * A row for PlaylistAdapter: either one playlist or the single shared footer placeholder.
 */
package playlist

import id.co.obrolia.domain.model.entity.video.PlaylistData

sealed class PlaylistItem {

    class Item(val data: PlaylistData) : PlaylistItem()

    object Placeholder : PlaylistItem()

    companion object {

        /**
         * Wraps each playlist in an Item and adds no Placeholder.
         */
        fun toItems(collection: List<PlaylistData> ): List<PlaylistItem> = collection.map { data ->
            Item(data)
        }

    }

}
