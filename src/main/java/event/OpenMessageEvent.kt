/*
 * Bundles an Intent with a request code as one immutable value.
 */
package event

import android.content.Intent

data class OpenMessageEvent(
    val intent: Intent,
    val requestCode: Int
)
