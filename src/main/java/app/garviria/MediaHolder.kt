/*
 * Holds a single MediaData value in an immutable wrapper object.
 */
package app.garviria

import id.co.obrolia.model.garviria.media.MediaData

class MediaHolder(val data: MediaData)
