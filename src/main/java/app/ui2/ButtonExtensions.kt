/*
 * Sets a MaterialButton to GONE when its text is null or empty, and to VISIBLE otherwise.
 */
package app.ui2

import android.view.View
import com.google.android.material.button.MaterialButton

/**
 * ✅ Sembunyikan tombol bila teks kosong
 */
fun MaterialButton.hideIfEmpty() {
    visibility = if (text.isNullOrEmpty() && text.isNullOrBlank()) View.GONE else View.VISIBLE
}
