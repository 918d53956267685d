package app.ui2

import android.widget.ImageView

/**
 * Written for this build: no file held it. Loads the image at url into this view (through
 * loadImage), and calls onLoaded once it is shown.
 */
fun ImageView.loadFromUrl(url: String?, onLoaded: (() -> Unit)? = null) {
    loadImage(context, url, onSuccess = onLoaded)
}
