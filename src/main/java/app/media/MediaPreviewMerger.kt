package app.media

import com.peldavik.commons.domain.entities.media.MediaPreview
import timber.log.Timber

// Replaces the entry whose key matches each incoming preview, or appends the preview when none matches.
fun MutableList<MediaPreview>.upsertPreviews(list: List<MediaPreview>) {
    // Any exception is only logged; previews merged before it stay applied.
    try {
        list.forEach { preview ->
            val found = find { it.getId() == preview.getId() }
            if (found != null) {
                // Only the first matching entry is replaced.
                val index = indexOf(found)
                set(index, preview)
            } else {
                add(preview)
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
}
